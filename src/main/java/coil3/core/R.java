package coil3.core;

public final class R {
  private R() {
  }

  public static final class id {
    private id() {
    }

    public static int coil3_request_manager = 2131296824;

  }
}
