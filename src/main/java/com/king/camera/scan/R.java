package com.king.camera.scan;

public final class R {

  public static final class color {

    public static int camera_scan_navigation_bar_color = 0x7f050063; //com.hb.zhiwenshouji:color/camera_scan_navigation_bar_color

    public static int camera_scan_status_bar_color = 0x7f050064; //com.hb.zhiwenshouji:color/camera_scan_status_bar_color
  }

  public static final class dimen {

    public static int camera_scan_flashlight_margin_top = 0x7f060056; //com.hb.zhiwenshouji:dimen/camera_scan_flashlight_margin_top
  }

  public static final class drawable {

    public static int camera_scan_flashlight_off = 0x7f0700e1; //com.hb.zhiwenshouji:drawable/camera_scan_flashlight_off

    public static int camera_scan_flashlight_on = 0x7f0700e2; //com.hb.zhiwenshouji:drawable/camera_scan_flashlight_on

    public static int camera_scan_flashlight_selector = 0x7f0700e3; //com.hb.zhiwenshouji:drawable/camera_scan_flashlight_selector
  }

  public static final class id {

    public static int ivFlashlight = 0x7f080187; //com.hb.zhiwenshouji:id/ivFlashlight

    public static int previewView = 0x7f080296; //com.hb.zhiwenshouji:id/previewView
  }

  public static final class layout {

    public static int camera_scan = 0x7f0b00ab; //com.hb.zhiwenshouji:layout/camera_scan
  }

  public static final class raw {

    public static int camera_scan_beep = 0x7f0f0000; //com.hb.zhiwenshouji:raw/camera_scan_beep
  }

  public static final class style {

    public static int CameraScanTheme = 0x7f110122; //com.hb.zhiwenshouji:style/CameraScanTheme
  }
}
