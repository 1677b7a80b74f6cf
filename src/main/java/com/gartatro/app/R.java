package com.gartatro.app;

public final class R {
  private R() {}
  public static final class color {
    private color() {}

    public static int colorPrimary = 2131099698;

    public static int colorPrimaryDark = 2131099699;

    public static int iconBackground = 2131099764;

    public static int splashscreen_background = 2131100436;
  }
  public static final class drawable {
    private drawable() {}

    public static int assets_images_adofai = 2131230839;

    public static int assets_images_chunithm = 2131230840;

    public static int assets_images_divingfish = 2131230841;

    public static int assets_images_exampleaccount = 2131230842;

    public static int assets_images_icon = 2131230843;

    public static int assets_images_lxns = 2131230844;

    public static int assets_images_maimaidx = 2131230845;

    public static int assets_images_maimaitest = 2131230846;

    public static int assets_images_musedash = 2131230847;

    public static int assets_images_musedashmoe = 2131230848;

    public static int assets_images_phigros = 2131230849;

    public static int assets_images_phira = 2131230850;

    public static int assets_images_taptap = 2131230851;

    public static int assets_images_tuf = 2131230852;

    public static int assets_images_versionlogos_10000 = 2131230853;

    public static int assets_images_versionlogos_11000 = 2131230854;

    public static int assets_images_versionlogos_12000 = 2131230855;

    public static int assets_images_versionlogos_13000 = 2131230856;

    public static int assets_images_versionlogos_14000 = 2131230857;

    public static int assets_images_versionlogos_15000 = 2131230858;

    public static int assets_images_versionlogos_16000 = 2131230859;

    public static int assets_images_versionlogos_17000 = 2131230860;

    public static int assets_images_versionlogos_18000 = 2131230861;

    public static int assets_images_versionlogos_18500 = 2131230862;

    public static int assets_images_versionlogos_19000 = 2131230863;

    public static int assets_images_versionlogos_19500 = 2131230864;

    public static int assets_images_versionlogos_19900 = 2131230865;

    public static int assets_images_versionlogos_20000cn = 2131230866;

    public static int assets_images_versionlogos_20000jp = 2131230867;

    public static int assets_images_versionlogos_21000cn = 2131230868;

    public static int assets_images_versionlogos_21000jp = 2131230869;

    public static int assets_images_versionlogos_22000cn = 2131230870;

    public static int assets_images_versionlogos_22000jp = 2131230871;

    public static int assets_images_versionlogos_23000cn = 2131230872;

    public static int assets_images_versionlogos_23000jp = 2131230873;

    public static int assets_images_versionlogos_24000cn = 2131230874;

    public static int assets_images_versionlogos_24000jp = 2131230875;

    public static int assets_images_versionlogos_25000cn = 2131230876;

    public static int assets_images_versionlogos_25000jp = 2131230877;

    public static int assets_images_versionlogos_25500cn = 2131230878;

    public static int assets_images_versionlogos_25500jp = 2131230879;

    public static int assets_maimaichartpreview_sensor = 2131230880;

    public static int assets_phigrosb30reference_avatar_ = 2131230881;

    public static int assets_phigrosb30reference_avatar_1 = 2131230882;

    public static int assets_phigrosb30reference_avatar_2 = 2131230883;

    public static int assets_phigrosb30reference_avatar_3 = 2131230884;

    public static int assets_phigrosb30reference_avatar_4 = 2131230885;

    public static int assets_phigrosb30reference_avatar_5 = 2131230886;

    public static int assets_phigrosb30reference_avatar_6 = 2131230887;

    public static int assets_phigrosb30reference_avatar_7 = 2131230888;

    public static int assets_phigrosb30reference_avatar_alkaid = 2131230889;

    public static int assets_phigrosb30reference_avatar_aphasia = 2131230890;

    public static int assets_phigrosb30reference_avatar_aprilfool = 2131230891;

    public static int assets_phigrosb30reference_avatar_artificialexistence = 2131230892;

    public static int assets_phigrosb30reference_avatar_bonustime = 2131230893;

    public static int assets_phigrosb30reference_avatar_burn = 2131230894;

    public static int assets_phigrosb30reference_avatar_cereris1 = 2131230895;

    public static int assets_phigrosb30reference_avatar_cereris2 = 2131230896;

    public static int assets_phigrosb30reference_avatar_cereris3 = 2131230897;

    public static int assets_phigrosb30reference_avatar_christmas2019 = 2131230898;

    public static int assets_phigrosb30reference_avatar_cipher1 = 2131230899;

    public static int assets_phigrosb30reference_avatar_classmemories = 2131230900;

    public static int assets_phigrosb30reference_avatar_confusion = 2131230901;

    public static int assets_phigrosb30reference_avatar_credits = 2131230902;

    public static int assets_phigrosb30reference_avatar_dash = 2131230903;

    public static int assets_phigrosb30reference_avatar_dbdoll = 2131230904;

    public static int assets_phigrosb30reference_avatar_dlyrotz = 2131230905;

    public static int assets_phigrosb30reference_avatar_doppelganger1 = 2131230906;

    public static int assets_phigrosb30reference_avatar_doppelganger2 = 2131230907;

    public static int assets_phigrosb30reference_avatar_dropit = 2131230908;

    public static int assets_phigrosb30reference_avatar_energysynergymatrix1 = 2131230909;

    public static int assets_phigrosb30reference_avatar_energysynergymatrix2 = 2131230910;

    public static int assets_phigrosb30reference_avatar_energysynergymatrix3 = 2131230911;

    public static int assets_phigrosb30reference_avatar_enginexstartextra1bycycats = 2131230912;

    public static int assets_phigrosb30reference_avatar_enginexstartmelodymix = 2131230913;

    public static int assets_phigrosb30reference_avatar_eradicationcatastrophe = 2131230914;

    public static int assets_phigrosb30reference_avatar_extra1by = 2131230915;

    public static int assets_phigrosb30reference_avatar_feast1 = 2131230916;

    public static int assets_phigrosb30reference_avatar_feast2 = 2131230917;

    public static int assets_phigrosb30reference_avatar_feast3 = 2131230918;

    public static int assets_phigrosb30reference_avatar_feast4 = 2131230919;

    public static int assets_phigrosb30reference_avatar_feast5 = 2131230920;

    public static int assets_phigrosb30reference_avatar_feast6 = 2131230921;

    public static int assets_phigrosb30reference_avatar_feast7 = 2131230922;

    public static int assets_phigrosb30reference_avatar_feast8 = 2131230923;

    public static int assets_phigrosb30reference_avatar_feast9 = 2131230924;

    public static int assets_phigrosb30reference_avatar_feastspecial1 = 2131230925;

    public static int assets_phigrosb30reference_avatar_feastspecial2 = 2131230926;

    public static int assets_phigrosb30reference_avatar_find_me = 2131230927;

    public static int assets_phigrosb30reference_avatar_fuliautoshooter = 2131230928;

    public static int assets_phigrosb30reference_avatar_fuliautoshooterextra1bycycats = 2131230929;

    public static int assets_phigrosb30reference_avatar_geopelia1bycycats = 2131230930;

    public static int assets_phigrosb30reference_avatar_geopelia2bycycats = 2131230931;

    public static int assets_phigrosb30reference_avatar_geopelia3by = 2131230932;

    public static int assets_phigrosb30reference_avatar_geopeliainweplayby = 2131230933;

    public static int assets_phigrosb30reference_avatar_ginoaprilfool = 2131230934;

    public static int assets_phigrosb30reference_avatar_glaciaxion = 2131230935;

    public static int assets_phigrosb30reference_avatar_human = 2131230936;

    public static int assets_phigrosb30reference_avatar_indeliblescar = 2131230937;

    public static int assets_phigrosb30reference_avatar_introduction = 2131230938;

    public static int assets_phigrosb30reference_avatar_khronostasiskatharsis = 2131230939;

    public static int assets_phigrosb30reference_avatar_marenol = 2131230940;

    public static int assets_phigrosb30reference_avatar_marenolextra1byn = 2131230941;

    public static int assets_phigrosb30reference_avatar_nonmelodicragezextra1bycycats = 2131230942;

    public static int assets_phigrosb30reference_avatar_nonmelodicragezmugedit = 2131230943;

    public static int assets_phigrosb30reference_avatar_oblivionphin = 2131230944;

    public static int assets_phigrosb30reference_avatar_para = 2131230945;

    public static int assets_phigrosb30reference_avatar_pixelrebelz1 = 2131230946;

    public static int assets_phigrosb30reference_avatar_pixelrebelz2 = 2131230947;

    public static int assets_phigrosb30reference_avatar_pixelrebelz3 = 2131230948;

    public static int assets_phigrosb30reference_avatar_praw = 2131230949;

    public static int assets_phigrosb30reference_avatar_ripper = 2131230950;

    public static int assets_phigrosb30reference_avatar_ripperextra1bycycats = 2131230951;

    public static int assets_phigrosb30reference_avatar_ripperextra2by = 2131230952;

    public static int assets_phigrosb30reference_avatar_sein = 2131230953;

    public static int assets_phigrosb30reference_avatar_shineafter = 2131230954;

    public static int assets_phigrosb30reference_avatar_shineafterspecial = 2131230955;

    public static int assets_phigrosb30reference_avatar_shineafterspecial2 = 2131230956;

    public static int assets_phigrosb30reference_avatar_shineafterver = 2131230957;

    public static int assets_phigrosb30reference_avatar_snowdesert = 2131230958;

    public static int assets_phigrosb30reference_avatar_sparklenewlife = 2131230959;

    public static int assets_phigrosb30reference_avatar_special = 2131230960;

    public static int assets_phigrosb30reference_avatar_sultanrage = 2131230961;

    public static int assets_phigrosb30reference_avatar_surrealism = 2131230962;

    public static int assets_phigrosb30reference_avatar_wintercube = 2131230963;

    public static int assets_phigrosb30reference_avatar_xenolith = 2131230964;

    public static int assets_phigrosb30reference_otherimg_0 = 2131230965;

    public static int assets_phigrosb30reference_otherimg_1 = 2131230966;

    public static int assets_phigrosb30reference_otherimg_2 = 2131230967;

    public static int assets_phigrosb30reference_otherimg_3 = 2131230968;

    public static int assets_phigrosb30reference_otherimg_4 = 2131230969;

    public static int assets_phigrosb30reference_otherimg_5 = 2131230970;

    public static int assets_phigrosb30reference_otherimg_a = 2131230971;

    public static int assets_phigrosb30reference_otherimg_b = 2131230972;

    public static int assets_phigrosb30reference_otherimg_c = 2131230973;

    public static int assets_phigrosb30reference_otherimg_data = 2131230974;

    public static int assets_phigrosb30reference_otherimg_f = 2131230975;

    public static int assets_phigrosb30reference_otherimg_fc = 2131230976;

    public static int assets_phigrosb30reference_otherimg_phi = 2131230977;

    public static int assets_phigrosb30reference_otherimg_phigros = 2131230978;

    public static int assets_phigrosb30reference_otherimg_s = 2131230979;

    public static int assets_phigrosb30reference_otherimg_v = 2131230980;

    public static int assets_phigroschartpreview_skin_drag = 2131230981;

    public static int assets_phigroschartpreview_skin_draghl = 2131230982;

    public static int assets_phigroschartpreview_skin_flick2 = 2131230983;

    public static int assets_phigroschartpreview_skin_flick2hl = 2131230984;

    public static int assets_phigroschartpreview_skin_hit = 2131230985;

    public static int assets_phigroschartpreview_skin_hold2 = 2131230986;

    public static int assets_phigroschartpreview_skin_hold2hl = 2131230987;

    public static int assets_phigroschartpreview_skin_tap2 = 2131230988;

    public static int assets_phigroschartpreview_skin_tap2hl = 2131230989;

    public static int assets_rating_rating_base_01 = 2131230990;

    public static int assets_rating_rating_base_02 = 2131230991;

    public static int assets_rating_rating_base_03 = 2131230992;

    public static int assets_rating_rating_base_04 = 2131230993;

    public static int assets_rating_rating_base_05 = 2131230994;

    public static int assets_rating_rating_base_06 = 2131230995;

    public static int assets_rating_rating_base_07 = 2131230996;

    public static int assets_rating_rating_base_08 = 2131230997;

    public static int assets_rating_rating_base_09 = 2131230998;

    public static int assets_rating_rating_base_10 = 2131230999;

    public static int assets_rating_rating_base_11 = 2131231000;

    public static int ic_launcher_background = 2131231054;

    public static int node_modules_exporouter_assets_arrow_down = 2131231127;

    public static int node_modules_exporouter_assets_error = 2131231128;

    public static int node_modules_exporouter_assets_file = 2131231129;

    public static int node_modules_exporouter_assets_forward = 2131231130;

    public static int node_modules_exporouter_assets_pkg = 2131231131;

    public static int node_modules_exporouter_assets_sitemap = 2131231132;

    public static int node_modules_exporouter_assets_unmatched = 2131231133;

    public static int node_modules_reactnavigation_elements_lib_module_assets_backicon = 2131231134;

    public static int node_modules_reactnavigation_elements_lib_module_assets_backiconmask = 2131231135;

    public static int node_modules_reactnavigation_elements_lib_module_assets_clearicon = 2131231136;

    public static int node_modules_reactnavigation_elements_lib_module_assets_closeicon = 2131231137;

    public static int node_modules_reactnavigation_elements_lib_module_assets_searchicon = 2131231138;

    public static int rn_edit_text_material = 2131231156;

    public static int splashscreen_logo = 2131231158;
  }
  public static final class font {
    private font() {}

    public static int ionicons = 2131296256;

    public static int xml_ionicons = 2131296257;
  }
  public static final class integer {
    private integer() {}

    public static int react_native_dev_server_port = 2131427396;
  }
  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 2131755008;

    public static int ic_launcher_background = 2131755009;

    public static int ic_launcher_foreground = 2131755010;

    public static int ic_launcher_monochrome = 2131755011;

    public static int ic_launcher_round = 2131755012;
  }
  public static final class raw {
    private raw() {}

    public static int assets_fonts_ionicons = 2131886080;

    public static int assets_maimaichartpreview_answer = 2131886081;

    public static int assets_maimaichartpreview_index = 2131886082;

    public static int assets_maimaichartpreview_player = 2131886083;

    public static int assets_phigrosb30reference_b19_b19 = 2131886084;

    public static int assets_phigrosb30reference_common_common = 2131886085;

    public static int assets_phigrosb30reference_common_theme_snow_snow = 2131886086;

    public static int assets_phigroschartpreview_hitsounds_click = 2131886087;

    public static int assets_phigroschartpreview_hitsounds_drag = 2131886088;

    public static int assets_phigroschartpreview_hitsounds_flick = 2131886089;

    public static int assets_phigroschartpreview_index = 2131886090;

    public static int assets_phigroschartpreview_player = 2131886091;

    public static int assets_rating_ariblk = 2131886092;

    public static int keep = 2131886093;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_antdesign = 2131886094;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_entypo = 2131886095;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_evilicons = 2131886096;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_feather = 2131886097;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontawesome = 2131886098;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontawesome5_brands = 2131886099;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontawesome5_regular = 2131886100;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontawesome5_solid = 2131886101;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontawesome6_brands = 2131886102;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontawesome6_regular = 2131886103;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontawesome6_solid = 2131886104;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontisto = 2131886105;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_foundation = 2131886106;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_ionicons = 2131886107;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_materialcommunityicons = 2131886108;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_materialicons = 2131886109;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_octicons = 2131886110;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_simplelineicons = 2131886111;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_zocial = 2131886112;
  }
  public static final class string {
    private string() {}

    public static int app_name = 2131951645;

    public static int expo_splash_screen_resize_mode = 2131951719;

    public static int expo_splash_screen_status_bar_translucent = 2131951720;

    public static int expo_system_ui_user_interface_style = 2131951721;

    public static int react_native_dev_server_ip = 2131951861;
  }
  public static final class style {
    private style() {}

    public static int AppTheme = 2132017165;

    public static int Theme_App_SplashScreen = 2132017698;
  }
}
