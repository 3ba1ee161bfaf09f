package fz.build.photopicker;

public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    public static final int preview_back = 2130969521;

    public static final int preview_bg = 2130969522;

    public static final int preview_bottom = 2130969523;

    public static final int preview_bottomBarColorAlpha = 2130969525;

    public static final int preview_bottom_numText = 2130969524;

    public static final int preview_check_imageSize = 2130969526;

    public static final int preview_check_normal = 2130969527;

    public static final int preview_check_root = 2130969528;

    public static final int preview_check_selected = 2130969529;

    public static final int preview_check_text = 2130969530;

    public static final int preview_commit = 2130969531;

    public static final int preview_navigationBarColor = 2130969532;

    public static final int preview_playvideo = 2130969533;

    public static final int preview_statusBarColor = 2130969535;

    public static final int preview_statusBarColorAlpha = 2130969536;

    public static final int preview_status_isDarkFont = 2130969534;

    public static final int preview_titleBarColor = 2130969537;

    public static final int preview_titleBarColorAlpha = 2130969538;

    public static final int preview_toolbar = 2130969539;

    public static final int preview_toolbarBgAlpha = 2130969540;

    public static final int scv_animation_duration = 2130969609;

    public static final int scv_animation_enabled = 2130969610;

    public static final int scv_background_color = 2130969611;

    public static final int scv_crop_enabled = 2130969612;

    public static final int scv_crop_mode = 2130969613;

    public static final int scv_frame_color = 2130969614;

    public static final int scv_frame_stroke_weight = 2130969615;

    public static final int scv_guide_color = 2130969616;

    public static final int scv_guide_show_mode = 2130969617;

    public static final int scv_guide_stroke_weight = 2130969618;

    public static final int scv_handle_color = 2130969619;

    public static final int scv_handle_shadow_enabled = 2130969620;

    public static final int scv_handle_show_mode = 2130969621;

    public static final int scv_handle_size = 2130969622;

    public static final int scv_img_src = 2130969623;

    public static final int scv_initial_frame_scale = 2130969624;

    public static final int scv_min_frame_size = 2130969625;

    public static final int scv_overlay_color = 2130969626;

    public static final int scv_touch_padding = 2130969627;

    public static final int selection_back = 2130969634;

    public static final int selection_bg = 2130969635;

    public static final int selection_bottom = 2130969636;

    public static final int selection_bottom_commit = 2130969637;

    public static final int selection_bottom_height = 2130969638;

    public static final int selection_bottom_preview = 2130969639;

    public static final int selection_bottom_preview_text = 2130969640;

    public static final int selection_emptyView = 2130969641;

    public static final int selection_folder = 2130969642;

    public static final int selection_folder_arrow = 2130969643;

    public static final int selection_folder_textColor = 2130969644;

    public static final int selection_folder_textSize = 2130969645;

    public static final int selection_folderlist = 2130969646;

    public static final int selection_folderlist_allName = 2130969647;

    public static final int selection_folderlist_divider = 2130969648;

    public static final int selection_folderlist_item_bg = 2130969649;

    public static final int selection_folderlist_item_dirNameTextColor = 2130969650;

    public static final int selection_folderlist_item_dirNameTextSize = 2130969651;

    public static final int selection_folderlist_item_dirNumsTextColor = 2130969652;

    public static final int selection_folderlist_item_dirNumsTextSize = 2130969653;

    public static final int selection_folderlist_item_rootbg = 2130969654;

    public static final int selection_folderlist_item_selectIcon = 2130969655;

    public static final int selection_icon_normal = 2130969656;

    public static final int selection_icon_selected = 2130969657;

    public static final int selection_list_camera_bg = 2130969658;

    public static final int selection_list_camera_image = 2130969659;

    public static final int selection_list_camera_text = 2130969660;

    public static final int selection_list_camera_textColor = 2130969661;

    public static final int selection_list_camera_textSize = 2130969662;

    public static final int selection_list_head_bg = 2130969663;

    public static final int selection_list_item_layerbg = 2130969664;

    public static final int selection_list_item_videoStyle = 2130969665;

    public static final int selection_list_totalTextColor = 2130969666;

    public static final int selection_list_totalTextSize = 2130969667;

    public static final int selection_loadingView = 2130969668;

    public static final int selection_statusBarColor = 2130969670;

    public static final int selection_status_isDarkFont = 2130969669;

    public static final int selection_toolbar = 2130969671;

    public static final int selection_toolbarHeight = 2130969672;

    public static final int selection_toolbarRoot_bg = 2130969673;

    public static final int zoom_enabled = 2130970071;
  }

  public static final class color {
    private color() {}

    public static final int jcolor_3333333 = 2131099859;

    public static final int jcolor_353535 = 2131099860;

    public static final int jcolor_cdcdcd = 2131099861;

    public static final int jgrey_50 = 2131099862;

    public static final int jgrey_600 = 2131099863;

    public static final int jmaterial_black = 2131099864;

    public static final int jmaterial_colorPrimary = 2131099865;

    public static final int jmaterial_colorPrimaryDark = 2131099866;

    public static final int jmaterial_white = 2131099867;

    public static final int selection_preview_dark_textcolor = 2131100373;

    public static final int selection_preview_textcolor = 2131100374;
  }

  public static final class dimen {
    private dimen() {}

    public static final int media_grid_spacing = 2131166043;
  }

  public static final class drawable {
    private drawable() {}

    public static final int bg_material_dark = 2131230856;

    public static final int bg_material_light = 2131230857;

    public static final int ic_back_black = 2131230953;

    public static final int ic_back_material = 2131230954;

    public static final int ic_back_white = 2131230955;

    public static final int ic_camera_white = 2131230956;

    public static final int ic_empty_dark = 2131230959;

    public static final int ic_empty_light = 2131230960;

    public static final int ic_playvideo_white = 2131230974;

    public static final int ic_video = 2131230976;

    public static final int photo_folder_select = 2131231102;

    public static final int photo_icon_normal = 2131231103;

    public static final int photo_icon_select = 2131231104;

    public static final int photo_jiantou = 2131231105;

    public static final int shape_selection_folder_dark_bg = 2131231140;

    public static final int shape_selection_folder_default_bg = 2131231141;
  }

  public static final class id {
    private id() {}

    public static final int circle = 2131296532;

    public static final int circle_square = 2131296534;

    public static final int custom = 2131296580;

    public static final int empty_view_content = 2131296651;

    public static final int fit_image = 2131296681;

    public static final int folder_dirName = 2131296685;

    public static final int folder_imgNums = 2131296686;

    public static final int folder_selectIv = 2131296687;

    public static final int folder_thumb = 2131296688;

    public static final int free = 2131296692;

    public static final int item_camera = 2131296783;

    public static final int item_check = 2131296785;

    public static final int item_checkroot = 2131296786;

    public static final int item_layer = 2131296792;

    public static final int item_selection_iv = 2131296801;

    public static final int item_video = 2131296807;

    public static final int not_show = 2131296958;

    public static final int photo_folder_ll = 2131297040;

    public static final int photo_folderlv = 2131297041;

    public static final int photo_footer = 2131297042;

    public static final int photo_status_bar_view = 2131297048;

    public static final int preivew_commit = 2131297074;

    public static final int preview_back = 2131297075;

    public static final int preview_bottom_rl = 2131297076;

    public static final int preview_check_ll = 2131297077;

    public static final int preview_checkiv = 2131297078;

    public static final int preview_checktv = 2131297079;

    public static final int preview_nums = 2131297080;

    public static final int preview_root = 2131297081;

    public static final int preview_status = 2131297082;

    public static final int preview_toolbar = 2131297083;

    public static final int preview_toolbar_root = 2131297084;

    public static final int preview_touch = 2131297085;

    public static final int preview_video = 2131297086;

    public static final int preview_viewpager = 2131297087;

    public static final int ratio_16_9 = 2131297103;

    public static final int ratio_3_4 = 2131297104;

    public static final int ratio_4_3 = 2131297105;

    public static final int ratio_9_16 = 2131297106;

    public static final int selection_back = 2131297187;

    public static final int selection_bottom = 2131297188;

    public static final int selection_commit = 2131297189;

    public static final int selection_empty = 2131297190;

    public static final int selection_folder_arrow = 2131297191;

    public static final int selection_folder_ll = 2131297192;

    public static final int selection_folder_tv = 2131297193;

    public static final int selection_preview_tv = 2131297194;

    public static final int selection_recycle = 2131297195;

    public static final int selection_statusbar = 2131297196;

    public static final int selection_toolbar = 2131297197;

    public static final int selection_toolbarroot = 2131297198;

    public static final int show_always = 2131297218;

    public static final int show_on_touch = 2131297219;

    public static final int square = 2131297244;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_material_selection = 2131492931;

    public static final int activity_preview = 2131492940;

    public static final int preview_default = 2131493115;

    public static final int selection_emptyview = 2131493119;

    public static final int selection_emptyview_dark = 2131493120;

    public static final int selection_item_camera = 2131493121;

    public static final int selection_item_folder = 2131493122;

    public static final int selection_item_footer = 2131493123;

    public static final int selection_item_head = 2131493124;

    public static final int selection_item_images = 2131493125;

    public static final int selection_item_preview = 2131493126;

    public static final int selection_loading = 2131493127;
  }

  public static final class string {
    private string() {}

    public static final int over_max_select_media = 2131755169;
  }

  public static final class style {
    private style() {}

    public static final int Material_Selection_Base = 2131820836;

    public static final int Selection_Dark = 2131820889;

    public static final int Selection_Light = 2131820890;

    public static final int Widget_Selection_Commit = 2131821595;

    public static final int internal_listVideo_Style = 2131821607;

    public static final int private_preview_bottom_numtext = 2131821613;

    public static final int private_preview_bottom_style = 2131821614;

    public static final int private_preview_check_imagesize_style = 2131821615;

    public static final int private_preview_check_root_style = 2131821616;

    public static final int private_preview_check_text_style = 2131821617;

    public static final int private_preview_toolbar_style = 2131821618;

    public static final int private_selection_back_dark_style = 2131821619;

    public static final int private_selection_back_light_style = 2131821620;

    public static final int private_selection_back_style = 2131821621;

    public static final int private_selection_bottom_dark_style = 2131821622;

    public static final int private_selection_bottom_preview_dark_style = 2131821623;

    public static final int private_selection_bottom_preview_style = 2131821624;

    public static final int private_selection_bottom_style = 2131821625;

    public static final int private_selection_folder_arrow_style = 2131821626;

    public static final int private_selection_folder_dark_style = 2131821627;

    public static final int private_selection_folder_style = 2131821628;

    public static final int private_selection_folderlist_root_style = 2131821629;

    public static final int private_selection_toolbar_dark_style = 2131821630;

    public static final int private_selection_toolbar_light_style = 2131821631;

    public static final int private_selection_toolbar_style = 2131821632;
  }

  public static final class styleable {
    private styleable() {}

    public static final int[] TouchImageView = { 2130970071 };

    public static final int TouchImageView_zoom_enabled = 0;

    public static final int[] scv_CropImageView = { 2130969609, 2130969610, 2130969611, 2130969612, 2130969613,
        2130969614, 2130969615, 2130969616, 2130969617, 2130969618, 2130969619, 2130969620, 2130969621, 2130969622,
        2130969623, 2130969624, 2130969625, 2130969626, 2130969627 };

    public static final int scv_CropImageView_scv_animation_duration = 0;

    public static final int scv_CropImageView_scv_animation_enabled = 1;

    public static final int scv_CropImageView_scv_background_color = 2;

    public static final int scv_CropImageView_scv_crop_enabled = 3;

    public static final int scv_CropImageView_scv_crop_mode = 4;

    public static final int scv_CropImageView_scv_frame_color = 5;

    public static final int scv_CropImageView_scv_frame_stroke_weight = 6;

    public static final int scv_CropImageView_scv_guide_color = 7;

    public static final int scv_CropImageView_scv_guide_show_mode = 8;

    public static final int scv_CropImageView_scv_guide_stroke_weight = 9;

    public static final int scv_CropImageView_scv_handle_color = 10;

    public static final int scv_CropImageView_scv_handle_shadow_enabled = 11;

    public static final int scv_CropImageView_scv_handle_show_mode = 12;

    public static final int scv_CropImageView_scv_handle_size = 13;

    public static final int scv_CropImageView_scv_img_src = 14;

    public static final int scv_CropImageView_scv_initial_frame_scale = 15;

    public static final int scv_CropImageView_scv_min_frame_size = 16;

    public static final int scv_CropImageView_scv_overlay_color = 17;

    public static final int scv_CropImageView_scv_touch_padding = 18;
  }

  public static final class xml {
    private xml() {}

    public static final int photo_paths = 2131951622;
  }
}
