package eu.belralin.kdojeto.android;

public final class R {

  private R() {
  }

  public static final class color {
    private color() {
    }

    public static int black = 0x7f050021;

    public static int purple_200 = 0x7f0503b2;

    public static int purple_500 = 0x7f0503b3;

    public static int purple_700 = 0x7f0503b4;

    public static int teal_200 = 0x7f0503c1;

    public static int teal_700 = 0x7f0503c2;

    public static int white = 0x7f0503c7;
  }

  public static final class drawable {
    private drawable() {
    }

    public static int ic_launcher_background = 0x7f070092;

    public static int ic_launcher_foreground = 0x7f070093;

    public static int logo = 0x7f07009d;

    public static int placeholder = 0x7f070122;
  }

  public static final class mipmap {
    private mipmap() {
    }

    public static int ic_launcher = 0x7f0d0000;

    public static int ic_launcher_round = 0x7f0d0001;
  }

  public static final class string {
    private string() {
    }

    public static int app_name = 0x7f0f001e;

    public static int nav_search = 0x7f0f0111;

    public static int nav_settings = 0x7f0f0112;

    public static int settings_block_spam_subtitle = 0x7f0f0122;

    public static int settings_block_spam_title = 0x7f0f0123;

    public static int settings_configured_failure = 0x7f0f0124;

    public static int settings_configured_success = 0x7f0f0125;

    public static int settings_description = 0x7f0f0126;

    public static int settings_enable_caller_id = 0x7f0f0127;

    public static int settings_identify_unknown_subtitle = 0x7f0f0128;

    public static int settings_identify_unknown_title = 0x7f0f0129;

    public static int settings_info = 0x7f0f012a;

    public static int settings_info_text = 0x7f0f012b;

    public static int settings_notification = 0x7f0f012c;

    public static int settings_notification_text = 0x7f0f012d;

    public static int settings_preferences_title = 0x7f0f012e;

    public static int settings_role_active = 0x7f0f012f;

    public static int settings_title = 0x7f0f0130;

    public static int update_available_text = 0x7f0f013e;

    public static int update_available_title = 0x7f0f013f;

    public static int settings_auto_updates = 0x7f0f0140;

    public static int search_number = 0x7f0f0141;

    public static int search_button = 0x7f0f0142;

    public static int search_empty = 0x7f0f0143;

    public static int search_blocked = 0x7f0f0144;

    public static int search_not_blocked = 0x7f0f0145;

    public static int search_error_server = 0x7f0f0146;

    public static int search_error_network = 0x7f0f0147;

    public static int search_error_reply = 0x7f0f0148;
  }

  public static final class style {
    private style() {
    }

    public static int Theme_KdoJeTo = 0x7f1002b1;
  }

  public static final class xml {
    private xml() {
    }

    public static int backup_rules = 0x7f120000;

    public static int data_extraction_rules = 0x7f120001;
  }
}
