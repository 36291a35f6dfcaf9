package belmevo.app.ui.user;

/**
 * Integer code constants; each name's suffix equals its value.
 */
public class UserCodes {
    public static final int CODE_68 = 68;
    public static final int CODE_187 = 187;
    public static final int CODE_69 = 69;
    public static final int CODE_188 = 188;
    public static final int CODE_70 = 70;
    public static final int CODE_191 = 191;
    public static final int CODE_71 = 71;
    public static final int CODE_200 = 200;
    public static final int CODE_75 = 75;
    public static final int CODE_201 = 201;
    public static final int CODE_76 = 76;
    public static final int CODE_202 = 202;
    public static final int CODE_78 = 78;
    public static final int CODE_207 = 207;
    public static final int CODE_83 = 83;
    public static final int CODE_211 = 211;
    public static final int CODE_85 = 85;
    public static final int CODE_212 = 212;
    public static final int CODE_89 = 89;
    public static final int CODE_213 = 213;
    public static final int CODE_91 = 91;
    public static final int CODE_215 = 215;
    public static final int CODE_94 = 94;
    public static final int CODE_221 = 221;
    public static final int CODE_98 = 98;
    public static final int CODE_222 = 222;
    public static final int CODE_104 = 104;
    public static final int CODE_223 = 223;
    public static final int CODE_108 = 108;
    public static final int CODE_226 = 226;
    public static final int CODE_113 = 113;
    public static final int CODE_229 = 229;
    public static final int CODE_114 = 114;
    public static final int CODE_232 = 232;
    public static final int CODE_116 = 116;
    public static final int CODE_234 = 234;
    public static final int CODE_117 = 117;
    public static final int CODE_241 = 241;
    public static final int CODE_121 = 121;
    public static final int CODE_243 = 243;
    public static final int CODE_122 = 122;
    public static final int CODE_262 = 262;
    public static final int CODE_123 = 123;
    public static final int CODE_268 = 268;
    public static final int CODE_124 = 124;
    public static final int CODE_269 = 269;
    public static final int CODE_128 = 128;
    public static final int CODE_270 = 270;
    public static final int CODE_134 = 134;
    public static final int CODE_271 = 271;
    public static final int CODE_135 = 135;
    public static final int CODE_272 = 272;

    /**
     * The constants are not sorted by value, so look a code up by its name rather than by its
     * position here.
     */
    public static final int CODE_0 = 0;
    public static final int CODE_136 = 136;
    public static final int CODE_273 = 273;
    public static final int CODE_1 = 1;
    public static final int CODE_137 = 137;
    public static final int CODE_277 = 277;
    public static final int CODE_6 = 6;
    public static final int CODE_139 = 139;
    public static final int CODE_278 = 278;
    public static final int CODE_7 = 7;
    public static final int CODE_140 = 140;
    public static final int CODE_282 = 282;
    public static final int CODE_11 = 11;
    public static final int CODE_141 = 141;
    public static final int CODE_285 = 285;
    public static final int CODE_12 = 12;
    public static final int CODE_144 = 144;
    public static final int CODE_303 = 303;
    public static final int CODE_13 = 13;
    public static final int CODE_146 = 146;
    public static final int CODE_305 = 305;
    public static final int CODE_15 = 15;
    public static final int CODE_147 = 147;
    public static final int CODE_307 = 307;
    public static final int CODE_16 = 16;
    public static final int CODE_150 = 150;
    public static final int CODE_308 = 308;
    public static final int CODE_17 = 17;
    public static final int CODE_151 = 151;
    public static final int CODE_309 = 309;
    public static final int CODE_19 = 19;
    public static final int CODE_153 = 153;
    public static final int CODE_313 = 313;
    public static final int CODE_20 = 20;
    public static final int CODE_154 = 154;
    public static final int CODE_322 = 322;
    public static final int CODE_23 = 23;
    public static final int CODE_155 = 155;
    public static final int CODE_326 = 326;
    public static final int CODE_41 = 41;
    public static final int CODE_158 = 158;
    public static final int CODE_327 = 327;
    public static final int CODE_42 = 42;
    public static final int CODE_159 = 159;
    public static final int CODE_328 = 328;
    public static final int CODE_43 = 43;
    public static final int CODE_160 = 160;
    public static final int CODE_333 = 333;
    public static final int CODE_46 = 46;
    public static final int CODE_161 = 161;
    public static final int CODE_340 = 340;
    public static final int CODE_48 = 48;
    public static final int CODE_162 = 162;
    public static final int CODE_348 = 348;
    public static final int CODE_49 = 49;
    public static final int CODE_163 = 163;
    public static final int CODE_349 = 349;
    public static final int CODE_50 = 50;
    public static final int CODE_166 = 166;
    public static final int CODE_350 = 350;
    public static final int CODE_53 = 53;
    public static final int CODE_167 = 167;
    public static final int CODE_351 = 351;
    public static final int CODE_54 = 54;
    public static final int CODE_168 = 168;
    public static final int CODE_57 = 57;
    public static final int CODE_175 = 175;
    public static final int CODE_59 = 59;
    public static final int CODE_181 = 181;
    public static final int CODE_60 = 60;
    public static final int CODE_184 = 184;
    public static final int CODE_67 = 67;
    public static final int CODE_185 = 185;

    /** BR._all: the id under which an observable reports a change of all its properties. */
    public static final int _all = 0;
    /** BR.item: the row model that message rows bind. */
    public static final int item = 1;
}
