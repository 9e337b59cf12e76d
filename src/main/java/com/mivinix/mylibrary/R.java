package com.mivinix.mylibrary;

public final class R {
    private R() { }
}
