package com.dorvevo.led1248.light.utils;

public class Light32128Utils extends LightUtils {
}
