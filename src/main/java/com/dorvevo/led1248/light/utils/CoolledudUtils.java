package com.dorvevo.led1248.light.utils;

public class CoolledudUtils extends LightUtils {
}
