package com.lorrobex.artificialintelligenceprediction;

public final class R {
    private R() {
    }

    public static final class array {
        public static final int com_google_android_gms_fonts_certs = 2130903040;
        public static final int com_google_android_gms_fonts_certs_dev = 2130903041;
        public static final int com_google_android_gms_fonts_certs_prod = 2130903042;
        public static final int preloaded_fonts = 2130903043;

        private array() {
        }
    }

    public static final class color {
        public static final int acikyesil = 2131099675;
        public static final int black = 2131099682;
        public static final int gri = 2131099756;
        public static final int ic_launcher_background = 2131099759;
        public static final int kirmizi = 2131099760;
        public static final int koyu_renk = 2131099761;
        public static final int koyumavi = 2131099762;
        public static final int mavi = 2131100359;
        public static final int pembe = 2131100417;
        public static final int purple_200 = 2131100426;
        public static final int purple_500 = 2131100427;
        public static final int purple_700 = 2131100428;
        public static final int sari = 2131100431;
        public static final int siyah_dolgu = 2131100436;
        public static final int somon = 2131100437;
        public static final int teal_200 = 2131100444;
        public static final int teal_700 = 2131100445;
        public static final int turuncu = 2131100448;
        public static final int white = 2131100449;
        public static final int yazi_renk = 2131100450;
        public static final int yazimavi = 2131100451;
        public static final int yazipembe = 2131100452;
        public static final int yesil = 2131100453;

        private color() {
        }
    }

    public static final class drawable {
        public static final int analizyapiliyor = 2131230879;
        public static final int arka = 2131230880;
        public static final int arka3 = 2131230881;
        public static final int baglantihatasi = 2131230884;
        public static final int buton1 = 2131230893;
        public static final int buton2 = 2131230894;
        public static final int cizgi = 2131230895;
        public static final int logo390svg = 2131230934;
        public static final int macalt = 2131230946;
        public static final int menubuton1 = 2131230957;
        public static final int menubuton2 = 2131230958;
        public static final int menubuton3 = 2131230959;
        public static final int menubuton4 = 2131230960;
        public static final int sayfaaciliyor = 2131231011;
        public static final int sectimlogo1 = 2131231012;
        public static final int sectimlogo2 = 2131231013;
        public static final int sectimlogo3 = 2131231014;
        public static final int topbasket = 2131231018;
        public static final int yazibar = 2131231019;
        public static final int yazibar2 = 2131231020;
        public static final int yazibar3 = 2131231021;
        public static final int yazibar4 = 2131231022;
        public static final int yazibar5 = 2131231023;

        private drawable() {
        }
    }

    public static final class font {
        public static final int alfa_slab_one = 2131296256;

        private font() {
        }
    }

    public static final class id {
        public static final int adView = 2131361862;
        public static final int adView2 = 2131361863;
        public static final int imageView = 2131362021;
        public static final int imageView10 = 2131362022;
        public static final int imageView11 = 2131362023;
        public static final int imageView12 = 2131362024;
        public static final int imageView13 = 2131362025;
        public static final int imageView14 = 2131362026;
        public static final int imageView15 = 2131362027;
        public static final int imageView152 = 2131362028;
        public static final int imageView16 = 2131362029;
        public static final int imageView17 = 2131362030;
        public static final int imageView18 = 2131362031;
        public static final int imageView19 = 2131362032;
        public static final int imageView2 = 2131362033;
        public static final int imageView20 = 2131362034;
        public static final int imageView21 = 2131362035;
        public static final int imageView22 = 2131362036;
        public static final int imageView23 = 2131362037;
        public static final int imageView24 = 2131362038;
        public static final int imageView25 = 2131362039;
        public static final int imageView26 = 2131362040;
        public static final int imageView27 = 2131362041;
        public static final int imageView3 = 2131362042;
        public static final int imageView4 = 2131362043;
        public static final int imageView5 = 2131362044;
        public static final int imageView6 = 2131362045;
        public static final int imageView7 = 2131362046;
        public static final int imageView8 = 2131362047;
        public static final int imageView9 = 2131362048;
        public static final int textView = 2131362278;
        public static final int textView10 = 2131362279;
        public static final int textView11 = 2131362280;
        public static final int textView12 = 2131362281;
        public static final int textView13 = 2131362282;
        public static final int textView14 = 2131362283;
        public static final int textView143 = 2131362284;
        public static final int textView15 = 2131362285;
        public static final int textView16 = 2131362286;
        public static final int textView17 = 2131362287;
        public static final int textView18 = 2131362288;
        public static final int textView19 = 2131362289;
        public static final int textView2 = 2131362290;
        public static final int textView20 = 2131362291;
        public static final int textView21 = 2131362292;
        public static final int textView22 = 2131362293;
        public static final int textView23 = 2131362294;
        public static final int textView24 = 2131362295;
        public static final int textView25 = 2131362296;
        public static final int textView26 = 2131362297;
        public static final int textView27 = 2131362298;
        public static final int textView28 = 2131362299;
        public static final int textView29 = 2131362300;
        public static final int textView3 = 2131362301;
        public static final int textView30 = 2131362302;
        public static final int textView31 = 2131362303;
        public static final int textView32 = 2131362304;
        public static final int textView33 = 2131362305;
        public static final int textView34 = 2131362306;
        public static final int textView35 = 2131362307;
        public static final int textView36 = 2131362308;
        public static final int textView37 = 2131362309;
        public static final int textView38 = 2131362310;
        public static final int textView39 = 2131362311;
        public static final int textView4 = 2131362312;
        public static final int textView40 = 2131362313;
        public static final int textView41 = 2131362314;
        public static final int textView42 = 2131362315;
        public static final int textView43 = 2131362316;
        public static final int textView44 = 2131362317;
        public static final int textView45 = 2131362318;
        public static final int textView46 = 2131362319;
        public static final int textView47 = 2131362320;
        public static final int textView48 = 2131362321;
        public static final int textView49 = 2131362322;
        public static final int textView5 = 2131362323;
        public static final int textView50 = 2131362324;
        public static final int textView51 = 2131362325;
        public static final int textView52 = 2131362326;
        public static final int textView53 = 2131362327;
        public static final int textView54 = 2131362328;
        public static final int textView55 = 2131362329;
        public static final int textView56 = 2131362330;
        public static final int textView6 = 2131362331;
        public static final int textView7 = 2131362332;
        public static final int textView8 = 2131362333;
        public static final int textView9 = 2131362334;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_aciklama0 = 2131558428;
        public static final int activity_aciklama1 = 2131558429;
        public static final int activity_ana = 2131558430;
        public static final int activity_analiz_yapiliyor = 2131558431;
        public static final int activity_ayrim = 2131558432;
        public static final int activity_baglanti_basarisiz = 2131558433;
        public static final int activity_bir_maca_bak = 2131558434;
        public static final int activity_bir_maca_bak_banner = 2131558435;
        public static final int activity_main = 2131558436;
        public static final int activity_rtg = 2131558437;
        public static final int activity_sozlesme = 2131558438;
        public static final int activity_sponsor_yonlendirme = 2131558439;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131689472;
        public static final int ic_launcher_foreground = 2131689473;
        public static final int ic_launcher_round = 2131689474;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int alti0_5 = 2131820571;
        public static final int alti1_5 = 2131820572;
        public static final int alti2_5 = 2131820573;
        public static final int alti3_5 = 2131820574;
        public static final int alti4_5 = 2131820575;
        public static final int app_name = 2131820577;
        public static final int baglantiHatasi = 2131820579;
        public static final int berabere = 2131820580;
        public static final int bilgilendirmaAciklama = 2131820581;
        public static final int bizYeniBirOyunYaptik = 2131820582;
        public static final int buDurumuKabulEdiyorMusun = 2131820589;
        public static final int buMacaOynamakIstermisiniz = 2131820590;
        public static final int buUygulamaKumarDegildir = 2131820591;
        public static final int buUygulamaYapayZekaTahminYapar = 2131820592;
        public static final int buyukOdul = 2131820593;
        public static final int cifteSans = 2131820597;
        public static final int cokGucluAlgoritmaKullanarak = 2131820599;
        public static final int copyRide = 2131820618;
        public static final int dogrulukOrani = 2131820620;
        public static final int evet = 2131820623;
        public static final int hata = 2131820630;
        public static final int hayir = 2131820631;
        public static final int hemenOyna = 2131820632;
        public static final int hosgeldiniz = 2131820634;
        public static final int isviçre = 2131820636;
        public static final int karsilikliGol = 2131820638;
        public static final int lutfenKayitveyaGirisicinBekleyin = 2131820639;
        public static final int lütfenBekleyin = 2131820640;
        public static final int macSonucu = 2131820657;
        public static final int olabilecekEnKisaZamanda = 2131820755;
        public static final int oyundaBirCokOdulVar = 2131820756;
        public static final int oyunumuzuOynamakistermisin = 2131820757;
        public static final int reklamBar = 2131820763;
        public static final int reklamBitinceTahminGorunucek = 2131820764;
        public static final int sadeceMacSonuclariniTahminEder = 2131820772;
        public static final int simdiSizeBirReklamGosterecegiz = 2131820779;
        public static final int sonuclarHicBirZamanYuzDeYuzYok = 2131820780;
        public static final int sozlesmeGit = 2131820781;
        public static final int sponsorSayfasiAciliyor = 2131820782;
        public static final int toplam = 2131820784;
        public static final int versiyon = 2131820785;
        public static final int yeniTahminlericin = 2131820787;
        public static final int üstü0_5 = 2131820788;
        public static final int üstü1_5 = 2131820789;
        public static final int üstü2_5 = 2131820790;
        public static final int üstü3_5 = 2131820791;
        public static final int üstü4_5 = 2131820792;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_ArtificialIntelligencePrediction = 2131886625;

        private style() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2132017152;
        public static final int data_extraction_rules = 2132017153;

        private xml() {
        }
    }
}
