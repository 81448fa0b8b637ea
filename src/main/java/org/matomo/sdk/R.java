package org.matomo.sdk;

public final class R {

  private R() {
  }

  public static final class id {
    private id() {
    }

    public static int view_tree_lifecycle_owner = 0x7f080223;
  }

  public static final class string {
    private string() {
    }

    public static int app_name = 0x7f0f001e;

    public static int clear_log = 0x7f0f0035;

    public static int live = 0x7f0f0046;

    public static int log_send_no_app = 0x7f0f0047;

    public static int placeholder = 0x7f0f011a;

    public static int share = 0x7f0f0131;
  }

  public static final class xml {
    private xml() {
    }

    public static int provider_paths = 0x7f120007;
  }
}
