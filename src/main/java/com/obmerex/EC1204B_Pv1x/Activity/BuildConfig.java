package com.obmerex.EC1204B_Pv1x.Activity;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
