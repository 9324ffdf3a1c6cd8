package com.ixvevio.data.numerics;

public enum ResamplingMode {
    None, MinMax, Min, Max, Mid, Auto
}
