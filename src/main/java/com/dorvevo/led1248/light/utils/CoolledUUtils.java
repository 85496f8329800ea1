package com.dorvevo.led1248.light.utils;

public class CoolledUUtils extends LightUtils {
}
