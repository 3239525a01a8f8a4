package com.obvitec.takesnoter;

public final class R {
  private R() {}

  public static final class color {
    public static int background = 2131034141;

    public static int black = 2131034146;

    public static int ic_launcher_background = 2131034209;

    public static int on_primary = 2131034866;

    public static int primary = 2131034867;

    public static int primary_light = 2131034870;

    public static int red = 2131034877;

    public static int text = 2131034890;

    public static int white = 2131034893;

    private color() {}
  }

  public static final class drawable {
    public static int bg_curved_4 = 2131165306;

    public static int ic_launcher_background = 2131165330;

    public static int ic_launcher_foreground = 2131165331;

    public static int icon_add = 2131165340;

    public static int icon_back = 2131165341;

    public static int icon_delete = 2131165342;

    public static int icon_folder = 2131165343;

    public static int icon_save = 2131165344;

    private drawable() {}
  }

  public static final class font {
    public static int damion_regular = 2131230720;

    private font() {}
  }

  public static final class id {
    public static int dialog_folder_add = 2131296409;

    public static int dialog_folder_cancel = 2131296410;

    public static int dialog_folder_name = 2131296411;

    public static int edit_body = 2131296433;

    public static int edit_title = 2131296436;

    public static int editor_toolbar = 2131296437;

    public static int folder_name = 2131296461;

    public static int fragFolder_add_folder = 2131296463;

    public static int fragFolder_recycler_view = 2131296464;

    public static int fragNote_add_note = 2131296465;

    public static int fragNote_folder_delete = 2131296466;

    public static int fragNote_folder_name = 2131296467;

    public static int fragNote_recycler_view = 2131296468;

    public static int fragment_container = 2131296469;

    public static int main = 2131296516;

    public static int menu_delete_note = 2131296542;

    public static int menu_save_note = 2131296543;

    public static int note_body = 2131296593;

    public static int note_title = 2131296594;

    private id() {}
  }

  public static final class layout {
    public static int activity_editor = 2131492892;

    public static int activity_main = 2131492893;

    public static int dialog_new_folder = 2131492910;

    public static int fragment_folder = 2131492911;

    public static int fragment_note = 2131492912;

    public static int item_folder = 2131492915;

    public static int item_note = 2131492916;

    private layout() {}
  }

  public static final class menu {
    public static int menu_new_note = 2131623936;

    private menu() {}
  }

  public static final class mipmap {
    public static int ic_launcher = 2131689472;

    public static int ic_launcher_foreground = 2131689473;

    public static int ic_launcher_round = 2131689474;

    private mipmap() {}
  }

  public static final class string {
    public static int app_name = 2131820572;

    public static int hello_blank_fragment = 2131820596;

    private string() {}
  }

  public static final class style {
    public static int Base_Theme_NotesTaker = 2131886200;

    public static int Theme_NotesTaker = 2131886709;

    private style() {}
  }

  public static final class xml {
    public static int backup_rules = 2132017152;

    public static int data_extraction_rules = 2132017153;

    private xml() {}
  }
}
