package com.taldetra.plugin;

public final class R {
    private R() { }
}
