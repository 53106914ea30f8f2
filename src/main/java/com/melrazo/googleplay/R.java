package com.melrazo.googleplay;

public final class R {

  private R() {}
}
