/*
 * Builds the catalogue of edge colour presets and edge shape entries entirely in code, with no
 * file or network reads, and returns newly allocated lists on every call. Each of the four colour
 * methods returns twelve EdgeColorModel entries. Each entry pairs a string id and a preview
 * drawable with four hex colour strings and a trailing group number equal to the method's ordinal.
 * One method returns the four shape categories, and four more return sixteen EdgeShapeModel
 * entries per category, each tagged with the same Constants category name the category list uses.
 * No list method reads instance state or depends on call order, so any of them can be called
 * alone, repeatedly, and in any sequence.
 */
package com.dorridex.edgelightcolors.utility;

import android.content.Context;

import com.dorridex.edgelightcolors.R;
import com.dorridex.edgelightcolors.models.EdgeColorModel;
import com.dorridex.edgelightcolors.models.EdgeShapeCategoryModel;
import com.dorridex.edgelightcolors.models.EdgeShapeModel;

import java.util.ArrayList;

/**
 * Every public list method builds its result from literals and R.drawable ids, so results are
 * identical across calls and instances.
 */
public class LoadJsonContent {

    Context mContext;

    public LoadJsonContent(Context context){
        this.mContext = context;
    }

    /**
     * Returns the first colour group, marked by the trailing 1. In every entry the first and third
     * colours are equal and the second and fourth are "#000000", so each preset carries exactly
     * one non-black colour string.
     */
    public ArrayList<EdgeColorModel> getEdgeColorOneLocally() {

        // A fresh list and fresh models are created per call, so a caller can sort, filter or edit
        // the result without changing what later calls return.
        ArrayList<EdgeColorModel> edgeColorMakeModelArrayList = new ArrayList<>();

        // Arguments run as id, preview drawable, four hex colour strings, then group number.
        // Across all four colour methods the 48 ids cover 11001 to 11048 with none repeated.
        // 11001–11009, 11010–11018, 11019–11027 and 11028–11036 fill the leading entries of groups
        // one to four, and 11037–11048 are spread over the tail entries. A new preset needs an id
        // outside that range to keep them distinct.
        EdgeColorModel colorPhoneModel = new EdgeColorModel("11001", R.drawable.ec_color_option_one_one,"#FF0000", "#000000", "#FF0000", "#000000", 1);
        EdgeColorModel colorSamsungModel = new EdgeColorModel("11002", R.drawable.ec_color_option_one_two,"#0006FF", "#000000", "#0006FF", "#000000", 1);
        EdgeColorModel colorMotrolaModel = new EdgeColorModel("11003", R.drawable.ec_color_option_one_three,"#00FF06", "#000000", "#00FF06", "#000000", 1);
        EdgeColorModel colorNokiaModel = new EdgeColorModel("11004", R.drawable.ec_color_option_one_four,"#FF5E00", "#000000", "#FF5E00", "#000000", 1);
        EdgeColorModel colorLgModel = new EdgeColorModel("11005", R.drawable.ec_color_option_one_five,"#FFF000", "#000000", "#FFF000", "#000000", 1);
        EdgeColorModel colorHuaweiModel = new EdgeColorModel("11006", R.drawable.ec_color_option_one_six,"#FD00B3", "#000000", "#FD00B3", "#000000", 1);
        EdgeColorModel colorSonyModel = new EdgeColorModel("11007", R.drawable.ec_color_option_one_seven,"#00E2F1", "#000000", "#00E2F1", "#000000", 1);
        EdgeColorModel colorHtcModel = new EdgeColorModel("11008", R.drawable.ec_color_option_one_eight,"#9D9D9D", "#000000", "#9D9D9D", "#000000", 1);
        EdgeColorModel colorGooglePixelModel = new EdgeColorModel("11009", R.drawable.ec_color_option_one_nine,"#00D69A", "#000000", "#00D69A", "#000000", 1);
        // The last three entries of this group jump to ids 11037, 11038 and 11048, so ids are not
        // consecutive within a group.
        EdgeColorModel colorBalckBerryModel = new EdgeColorModel("11037", R.drawable.ec_color_option_one_ten,"#F4A6BE", "#000000", "#F4A6BE", "#000000", 1);
        EdgeColorModel colorNecModel = new EdgeColorModel("11038", R.drawable.ec_color_option_one_eleven,"#A1002A", "#000000", "#A1002A", "#000000", 1);
        EdgeColorModel colorThemeModel = new EdgeColorModel("11048", R.drawable.ec_color_option_one_twelve,"#A364D9", "#000000", "#A364D9", "#000000", 1);

        // The order of these add calls alone fixes list positions: index 0 holds 11001 and index
        // 11 holds 11048. The local variable names play no part in the result.
        edgeColorMakeModelArrayList.add(colorPhoneModel);
        edgeColorMakeModelArrayList.add(colorSamsungModel);
        edgeColorMakeModelArrayList.add(colorMotrolaModel);
        edgeColorMakeModelArrayList.add(colorNokiaModel);
        edgeColorMakeModelArrayList.add(colorLgModel);
        edgeColorMakeModelArrayList.add(colorHuaweiModel);
        edgeColorMakeModelArrayList.add(colorSonyModel);
        edgeColorMakeModelArrayList.add(colorHtcModel);
        edgeColorMakeModelArrayList.add(colorGooglePixelModel);
        edgeColorMakeModelArrayList.add(colorBalckBerryModel);
        edgeColorMakeModelArrayList.add(colorNecModel);
        edgeColorMakeModelArrayList.add(colorThemeModel);

        // Always twelve entries; nothing is filtered or conditional.
        return edgeColorMakeModelArrayList;
    }

    /**
     * Returns the second colour group, group number 2. Each entry alternates two colours, with the
     * third repeating the first and the fourth repeating the second. For example, 11010 holds
     * "#FF9C00", "#00A0FF", "#FF9C00", "#00A0FF".
     */
    public ArrayList<EdgeColorModel> getEdgeColorTwoLocally() {

        ArrayList<EdgeColorModel> edgeColorMakeModelArrayList = new ArrayList<>();

        // Ids run 11010–11018 for the first nine entries, then 11040, 11041 and 11042 for the last
        // three.
        EdgeColorModel colorPhoneModel = new EdgeColorModel("11010", R.drawable.ec_color_option_two_one,"#FF9C00", "#00A0FF", "#FF9C00", "#00A0FF", 2);
        EdgeColorModel colorSamsungModel = new EdgeColorModel("11011", R.drawable.ec_color_option_two_two,"#FF8262", "#01D3D3", "#FF8262", "#01D3D3", 2);
        EdgeColorModel colorMotrolaModel = new EdgeColorModel("11012", R.drawable.ec_color_option_two_three,"#FEDC01", "#0086FF", "#FEDC01", "#0086FF", 2);
        // "#FF00D8" is the first colour of three entries here (11013, 11017, 11040), so colour
        // strings are not unique keys; only the id tells presets apart.
        EdgeColorModel colorNokiaModel = new EdgeColorModel("11013", R.drawable.ec_color_option_two_four,"#FF00D8", "#7200E0", "#FF00D8", "#7200E0", 2);
        EdgeColorModel colorLgModel = new EdgeColorModel("11014", R.drawable.ec_color_option_two_five,"#FFE300", "#FF0000", "#FFE300", "#FF0000", 2);
        EdgeColorModel colorHuaweiModel = new EdgeColorModel("11015", R.drawable.ec_color_option_two_six,"#70FF00", "#0083F2", "#70FF00",  "#0083F2", 2);
        EdgeColorModel colorSonyModel = new EdgeColorModel("11016", R.drawable.ec_color_option_two_seven,"#0081EF", "#FF0000", "#0081EF", "#FF0000", 2);
        EdgeColorModel colorHtcModel = new EdgeColorModel("11017", R.drawable.ec_color_option_two_eight,"#FF00D8", "#70FF00", "#FF00D8", "#70FF00", 2);
        EdgeColorModel colorGooglePixelModel = new EdgeColorModel("11018", R.drawable.ec_color_option_two_nine,"#FFE300", "#70FF00", "#FFE300", "#70FF00", 2);
        EdgeColorModel colorBalckBerryModel = new EdgeColorModel("11040", R.drawable.ec_color_option_two_ten,"#FF00D8", "#FFEA00", "#FF00D8", "#FFEA00", 2);
        EdgeColorModel colorNecModel = new EdgeColorModel("11041", R.drawable.ec_color_option_two_eleven,"#A1002A", "#C6FF00", "#A1002A", "#C6FF00", 2);
        EdgeColorModel colorThemeModel = new EdgeColorModel("11042", R.drawable.ec_color_option_two_twelve,"#072879", "#970D5C", "#072879", "#970D5C", 2);

        // Position in the returned list follows this add order, matching the id sequence described
        // above.
        edgeColorMakeModelArrayList.add(colorPhoneModel);
        edgeColorMakeModelArrayList.add(colorSamsungModel);
        edgeColorMakeModelArrayList.add(colorMotrolaModel);
        edgeColorMakeModelArrayList.add(colorNokiaModel);
        edgeColorMakeModelArrayList.add(colorLgModel);
        edgeColorMakeModelArrayList.add(colorHuaweiModel);
        edgeColorMakeModelArrayList.add(colorSonyModel);
        edgeColorMakeModelArrayList.add(colorHtcModel);
        edgeColorMakeModelArrayList.add(colorGooglePixelModel);
        edgeColorMakeModelArrayList.add(colorBalckBerryModel);
        edgeColorMakeModelArrayList.add(colorNecModel);
        edgeColorMakeModelArrayList.add(colorThemeModel);

        // Always twelve entries, all with group number 2.
        return edgeColorMakeModelArrayList;
    }

    /**
     * Returns the third colour group, group number 3. Each entry holds three distinct colours and
     * a fourth that repeats the first. For example, 11019 holds "#FFFC00", "#FF0000", "#0A00B2",
     * "#FFFC00", so the sequence ends on the colour it began with.
     */
    public ArrayList<EdgeColorModel> getEdgeColorThreeLocally() {

        ArrayList<EdgeColorModel> edgeColorMakeModelArrayList = new ArrayList<>();

        // Ids run 11019–11027 for the first nine entries, then 11043, 11044 and 11045.
        EdgeColorModel colorPhoneModel = new EdgeColorModel("11019", R.drawable.ec_color_option_three_one,"#FFFC00", "#FF0000", "#0A00B2", "#FFFC00", 3);
        EdgeColorModel colorSamsungModel = new EdgeColorModel("11020", R.drawable.ec_color_option_three_two,"#FA008D", "#0177FF", "#FFC300", "#FA008D", 3);
        EdgeColorModel colorMotrolaModel = new EdgeColorModel("11021", R.drawable.ec_color_option_three_three,"#F14635", "#8FCF43", "#2A96B3", "#F14635", 3);
        EdgeColorModel colorNokiaModel = new EdgeColorModel("11022", R.drawable.ec_color_option_three_four,"#48C649", "#FBBF00", "#EE3E27", "#48C649", 3);
        EdgeColorModel colorLgModel = new EdgeColorModel("11023", R.drawable.ec_color_option_three_five,"#D24B37", "#E08F00", "#F4CF9A", "#D24B37", 3);
        EdgeColorModel colorHuaweiModel = new EdgeColorModel("11024", R.drawable.ec_color_option_three_six,"#FCFF00", "#7D00E0", "#FF0062", "#FCFF00", 3);
        EdgeColorModel colorSonyModel = new EdgeColorModel("11025", R.drawable.ec_color_option_three_seven,"#00D4D9", "#2E2E2E", "#FF0072", "#00D4D9", 3);
        EdgeColorModel colorHtcModel = new EdgeColorModel("11026", R.drawable.ec_color_option_three_eight,"#17B5B4", "#DDB9A9", "#F6626E", "#17B5B4", 3);
        EdgeColorModel colorGooglePixelModel = new EdgeColorModel("11027", R.drawable.ec_color_option_three_nine,"#FFA200", "#FFFFFF", "#37D300", "#FFA200", 3);
        EdgeColorModel colorBalckBerryModel = new EdgeColorModel("11043", R.drawable.ec_color_option_three_ten,"#1D5472", "#FDA4DB", "#EB4492", "#1D5472", 3);
        EdgeColorModel colorNecModel = new EdgeColorModel("11044", R.drawable.ec_color_option_three_eleven,"#5CC2B7", "#F5E1C6", "#E68D61", "#5CC2B7", 3);
        EdgeColorModel colorThemeModel = new EdgeColorModel("11045", R.drawable.ec_color_option_three_twelve,"#A364D9", "#B2C224", "#DB3937", "#A364D9", 3);

        // As in the other groups, add order alone sets the index each preset occupies.
        edgeColorMakeModelArrayList.add(colorPhoneModel);
        edgeColorMakeModelArrayList.add(colorSamsungModel);
        edgeColorMakeModelArrayList.add(colorMotrolaModel);
        edgeColorMakeModelArrayList.add(colorNokiaModel);
        edgeColorMakeModelArrayList.add(colorLgModel);
        edgeColorMakeModelArrayList.add(colorHuaweiModel);
        edgeColorMakeModelArrayList.add(colorSonyModel);
        edgeColorMakeModelArrayList.add(colorHtcModel);
        edgeColorMakeModelArrayList.add(colorGooglePixelModel);
        edgeColorMakeModelArrayList.add(colorBalckBerryModel);
        edgeColorMakeModelArrayList.add(colorNecModel);
        edgeColorMakeModelArrayList.add(colorThemeModel);

        // Always twelve entries, all with group number 3.
        return edgeColorMakeModelArrayList;
    }

    /**
     * Returns the fourth colour group, group number 4, whose entries do not share one pattern.
     * Eight entries (11039, 11028, 11030, 11031, 11032, 11034, 11035, 11036) use four different
     * colours. 11029, 11033 and 11046 repeat one colour alternating with "#000000", as in group
     * one. 11047 places black second and fourth between two different colours. So the trailing
     * number, not the colour pattern, identifies the group.
     */
    public ArrayList<EdgeColorModel> getEdgeColorFourLocally() {

        ArrayList<EdgeColorModel> edgeColorMakeModelArrayList = new ArrayList<>();

        // The first entry takes id 11039, ahead of the 11028–11036 run that follows, so ids are
        // not ascending by list position here.
        EdgeColorModel colorPhoneModel = new EdgeColorModel("11039", R.drawable.ec_color_option_four_one,"#EB1111", "#1A11EB", "#EB11DA", "#11D6EB", 4);
        EdgeColorModel colorSamsungModel = new EdgeColorModel("11028", R.drawable.ec_color_option_four_two, "#F6311E", "#F2BF28", "#27B873", "#A0EFEA", 4);
        EdgeColorModel colorMotrolaModel = new EdgeColorModel("11029", R.drawable.ec_color_option_four_three, "#FF00AE", "#000000", "#FF00AE", "#000000", 4);
        EdgeColorModel colorNokiaModel = new EdgeColorModel("11030", R.drawable.ec_color_option_four_four, "#AD4C00", "#F19C0B", "#AE93DA", "#ECB3C6", 4);
        EdgeColorModel colorLgModel = new EdgeColorModel("11031", R.drawable.ec_color_option_four_five,"#009694", "#F2E3DE", "#2DC2AC", "#F3BAA9",4);
        EdgeColorModel colorHuaweiModel = new EdgeColorModel("11032", R.drawable.ec_color_option_four_six, "#C1E1EC", "#F6C930", "#92CBDC", "#B196C1", 4);
        EdgeColorModel colorSonyModel = new EdgeColorModel("11033", R.drawable.ec_color_option_four_seven,"#05D400", "#000000", "#05D400", "#000000", 4);
        EdgeColorModel colorHtcModel = new EdgeColorModel("11034", R.drawable.ec_color_option_four_eight,"#FA6869", "#F8A910", "#0FA8B6", "#FF0000", 4);
        EdgeColorModel colorGooglePixelModel = new EdgeColorModel("11035", R.drawable.ec_color_option_four_nine,"#FEC200", "#89D3E0", "#FEA31F", "#FB7377", 4);
        EdgeColorModel colorBalckBerryModel = new EdgeColorModel("11036", R.drawable.ec_color_option_four_ten,"#F9E600", "#6F156C", "#FD7C00", "#002874", 4);
        // "#F9E600" also leads the entry 11036 just above, with different partner colours, so a
        // repeated first colour does not make two presets the same.
        EdgeColorModel colorNecModel = new EdgeColorModel("11046", R.drawable.ec_color_option_four_eleven,"#F9E600", "#000000", "#F9E600", "#000000", 4);
        EdgeColorModel colorThemeModel = new EdgeColorModel("11047", R.drawable.ec_color_option_four_twelve,"#40A4D8", "#000000","#F9B615", "#000000", 4);

        // Add order sets index; index 0 is 11039, not the lowest id.
        edgeColorMakeModelArrayList.add(colorPhoneModel);
        edgeColorMakeModelArrayList.add(colorSamsungModel);
        edgeColorMakeModelArrayList.add(colorMotrolaModel);
        edgeColorMakeModelArrayList.add(colorNokiaModel);
        edgeColorMakeModelArrayList.add(colorLgModel);
        edgeColorMakeModelArrayList.add(colorHuaweiModel);
        edgeColorMakeModelArrayList.add(colorSonyModel);
        edgeColorMakeModelArrayList.add(colorHtcModel);
        edgeColorMakeModelArrayList.add(colorGooglePixelModel);
        edgeColorMakeModelArrayList.add(colorBalckBerryModel);
        edgeColorMakeModelArrayList.add(colorNecModel);
        edgeColorMakeModelArrayList.add(colorThemeModel);

        // Always twelve entries, all with group number 4.
        return edgeColorMakeModelArrayList;
    }

    /**
     * Returns the four shape categories in the list order trending, emoji, popular, stickers. Each
     * gets an "es_category_N" string id and Constants.STATUS_FALSE as its starting status. The
     * name field uses the same Constants values that the four shape methods attach to their
     * entries, so a category and its shapes can be matched by name.
     */
    public ArrayList<EdgeShapeCategoryModel> getBorderShapeCategoryNameLocally() {

        // A new list per call means any status a caller changes on these models is not seen by the
        // next call.
        ArrayList<EdgeShapeCategoryModel> edgeShapeCategoryModelArrayList = new ArrayList<>();

        // Category ids are "es_category_1" to "es_category_4", a different id scheme from the
        // numeric strings used for shape and colour entries.
        EdgeShapeCategoryModel trendingBorderModel = new EdgeShapeCategoryModel("es_category_1", Constants.CATEGORY_NAME_TRENDING, Constants.STATUS_FALSE);
        EdgeShapeCategoryModel emojiBorderModel = new EdgeShapeCategoryModel("es_category_2", Constants.CATEGORY_NAME_EMOJI, Constants.STATUS_FALSE);
        EdgeShapeCategoryModel popularBorderModel = new EdgeShapeCategoryModel("es_category_3", Constants.CATEGORY_NAME_POPULAR, Constants.STATUS_FALSE);
        EdgeShapeCategoryModel stickersBorderModel = new EdgeShapeCategoryModel("es_category_4", Constants.CATEGORY_NAME_STICKERS, Constants.STATUS_FALSE);

        // Add order gives trending index 0 and stickers index 3.
        edgeShapeCategoryModelArrayList.add(trendingBorderModel);
        edgeShapeCategoryModelArrayList.add(emojiBorderModel);
        edgeShapeCategoryModelArrayList.add(popularBorderModel);
        edgeShapeCategoryModelArrayList.add(stickersBorderModel);

        return edgeShapeCategoryModelArrayList;
    }

    /**
     * Returns sixteen trending shapes. EdgeShapeModel takes an id, a category name, a drawable and
     * the category name again, and both name arguments here are CATEGORY_NAME_TRENDING. Drawable
     * es_trending_n sits at index n-1.
     */
    public ArrayList<EdgeShapeModel> getTrendingShapeLocally() {

        ArrayList<EdgeShapeModel> edgeShapeModelArrayList = new ArrayList<>();

        // The first id is 20031 while the rest run 80002–80016, and the emoji list begins with
        // 80001 and continues 20001–20015. All 64 shape ids across the four methods are distinct,
        // but the leading digits do not mark the category, so the category field is what
        // identifies it.
        EdgeShapeModel trendingShapeModelOne = new EdgeShapeModel("20031", Constants.CATEGORY_NAME_TRENDING, R.drawable.es_trending_1, Constants.CATEGORY_NAME_TRENDING);
        EdgeShapeModel trendingShapeModelTwo = new EdgeShapeModel("80002", Constants.CATEGORY_NAME_TRENDING, R.drawable.es_trending_2, Constants.CATEGORY_NAME_TRENDING);
        EdgeShapeModel trendingShapeModelThree = new EdgeShapeModel("80003", Constants.CATEGORY_NAME_TRENDING, R.drawable.es_trending_3, Constants.CATEGORY_NAME_TRENDING);
        EdgeShapeModel trendingShapeModelFour = new EdgeShapeModel("80004", Constants.CATEGORY_NAME_TRENDING, R.drawable.es_trending_4, Constants.CATEGORY_NAME_TRENDING);
        EdgeShapeModel trendingShapeModelFive = new EdgeShapeModel("80005", Constants.CATEGORY_NAME_TRENDING, R.drawable.es_trending_5, Constants.CATEGORY_NAME_TRENDING);
        EdgeShapeModel trendingShapeModelSix = new EdgeShapeModel("80006", Constants.CATEGORY_NAME_TRENDING, R.drawable.es_trending_6, Constants.CATEGORY_NAME_TRENDING);
        EdgeShapeModel trendingShapeModelSeven = new EdgeShapeModel("80007", Constants.CATEGORY_NAME_TRENDING, R.drawable.es_trending_7, Constants.CATEGORY_NAME_TRENDING);
        EdgeShapeModel trendingShapeModelEight = new EdgeShapeModel("80008", Constants.CATEGORY_NAME_TRENDING, R.drawable.es_trending_8, Constants.CATEGORY_NAME_TRENDING);
        EdgeShapeModel trendingShapeModelNine = new EdgeShapeModel("80009", Constants.CATEGORY_NAME_TRENDING, R.drawable.es_trending_9, Constants.CATEGORY_NAME_TRENDING);
        EdgeShapeModel trendingShapeModelTen = new EdgeShapeModel("80010", Constants.CATEGORY_NAME_TRENDING, R.drawable.es_trending_10, Constants.CATEGORY_NAME_TRENDING);
        EdgeShapeModel trendingShapeModelEleven = new EdgeShapeModel("80011", Constants.CATEGORY_NAME_TRENDING, R.drawable.es_trending_11, Constants.CATEGORY_NAME_TRENDING);
        EdgeShapeModel trendingShapeModelTwelve = new EdgeShapeModel("80012", Constants.CATEGORY_NAME_TRENDING, R.drawable.es_trending_12, Constants.CATEGORY_NAME_TRENDING);
        EdgeShapeModel trendingShapeModelThirteen = new EdgeShapeModel("80013", Constants.CATEGORY_NAME_TRENDING, R.drawable.es_trending_13, Constants.CATEGORY_NAME_TRENDING);
        EdgeShapeModel trendingShapeModelFourteen = new EdgeShapeModel("80014", Constants.CATEGORY_NAME_TRENDING, R.drawable.es_trending_14, Constants.CATEGORY_NAME_TRENDING);
        EdgeShapeModel trendingShapeModelFifteen = new EdgeShapeModel("80015", Constants.CATEGORY_NAME_TRENDING, R.drawable.es_trending_15, Constants.CATEGORY_NAME_TRENDING);
        EdgeShapeModel trendingShapeModelSixteen = new EdgeShapeModel("80016", Constants.CATEGORY_NAME_TRENDING, R.drawable.es_trending_16, Constants.CATEGORY_NAME_TRENDING);


        // Add order fixes index, so the 20031 entry sits at index 0 and 80016 at index 15.
        edgeShapeModelArrayList.add(trendingShapeModelOne);
        edgeShapeModelArrayList.add(trendingShapeModelTwo);
        edgeShapeModelArrayList.add(trendingShapeModelThree);
        edgeShapeModelArrayList.add(trendingShapeModelFour);
        edgeShapeModelArrayList.add(trendingShapeModelFive);
        edgeShapeModelArrayList.add(trendingShapeModelSix);
        edgeShapeModelArrayList.add(trendingShapeModelSeven);
        edgeShapeModelArrayList.add(trendingShapeModelEight);
        edgeShapeModelArrayList.add(trendingShapeModelNine);
        edgeShapeModelArrayList.add(trendingShapeModelTen);
        edgeShapeModelArrayList.add(trendingShapeModelEleven);
        edgeShapeModelArrayList.add(trendingShapeModelTwelve);
        edgeShapeModelArrayList.add(trendingShapeModelThirteen);
        edgeShapeModelArrayList.add(trendingShapeModelFourteen);
        edgeShapeModelArrayList.add(trendingShapeModelFifteen);
        edgeShapeModelArrayList.add(trendingShapeModelSixteen);

        // Always sixteen entries, all with CATEGORY_NAME_TRENDING in both name fields.
        return edgeShapeModelArrayList;
    }

    /**
     * Returns sixteen emoji shapes, with CATEGORY_NAME_EMOJI in both name arguments and drawable
     * es_emoji_n at index n-1.
     */
    public ArrayList<EdgeShapeModel> getEmojiShapeLocally() {

        ArrayList<EdgeShapeModel> edgeShapeModelArrayList = new ArrayList<>();

        // The first emoji entry uses 80001, and entries two to sixteen use 20001–20015. So entry n
        // (for n ≥ 2) has id 20000 + (n − 1); for example, es_emoji_10 pairs with 20009.
        EdgeShapeModel emojiShapeModelOne = new EdgeShapeModel("80001", Constants.CATEGORY_NAME_EMOJI, R.drawable.es_emoji_1, Constants.CATEGORY_NAME_EMOJI);
        EdgeShapeModel emojiShapeModelTwo = new EdgeShapeModel("20001", Constants.CATEGORY_NAME_EMOJI, R.drawable.es_emoji_2, Constants.CATEGORY_NAME_EMOJI);
        EdgeShapeModel emojiShapeModelThree = new EdgeShapeModel("20002", Constants.CATEGORY_NAME_EMOJI, R.drawable.es_emoji_3, Constants.CATEGORY_NAME_EMOJI);
        EdgeShapeModel emojiShapeModelFour = new EdgeShapeModel("20003", Constants.CATEGORY_NAME_EMOJI, R.drawable.es_emoji_4, Constants.CATEGORY_NAME_EMOJI);
        EdgeShapeModel emojiShapeModelFive = new EdgeShapeModel("20004", Constants.CATEGORY_NAME_EMOJI, R.drawable.es_emoji_5, Constants.CATEGORY_NAME_EMOJI);
        EdgeShapeModel emojiShapeModelSix = new EdgeShapeModel("20005", Constants.CATEGORY_NAME_EMOJI, R.drawable.es_emoji_6, Constants.CATEGORY_NAME_EMOJI);
        EdgeShapeModel emojiShapeModelSeven = new EdgeShapeModel("20006", Constants.CATEGORY_NAME_EMOJI, R.drawable.es_emoji_7, Constants.CATEGORY_NAME_EMOJI);
        EdgeShapeModel emojiShapeModelEight = new EdgeShapeModel("20007", Constants.CATEGORY_NAME_EMOJI, R.drawable.es_emoji_8, Constants.CATEGORY_NAME_EMOJI);
        EdgeShapeModel emojiShapeModelNine = new EdgeShapeModel("20008", Constants.CATEGORY_NAME_EMOJI, R.drawable.es_emoji_9, Constants.CATEGORY_NAME_EMOJI);
        EdgeShapeModel emojiShapeModelTen = new EdgeShapeModel("20009", Constants.CATEGORY_NAME_EMOJI, R.drawable.es_emoji_10, Constants.CATEGORY_NAME_EMOJI);
        EdgeShapeModel emojiShapeModelEleven = new EdgeShapeModel("20010", Constants.CATEGORY_NAME_EMOJI, R.drawable.es_emoji_11, Constants.CATEGORY_NAME_EMOJI);
        EdgeShapeModel emojiShapeModelTwelve = new EdgeShapeModel("20011", Constants.CATEGORY_NAME_EMOJI, R.drawable.es_emoji_12, Constants.CATEGORY_NAME_EMOJI);
        EdgeShapeModel emojiShapeModelThirteen = new EdgeShapeModel("20012", Constants.CATEGORY_NAME_EMOJI, R.drawable.es_emoji_13, Constants.CATEGORY_NAME_EMOJI);
        EdgeShapeModel emojiShapeModelFourteen = new EdgeShapeModel("20013", Constants.CATEGORY_NAME_EMOJI, R.drawable.es_emoji_14, Constants.CATEGORY_NAME_EMOJI);
        EdgeShapeModel emojiShapeModelFifteen = new EdgeShapeModel("20014", Constants.CATEGORY_NAME_EMOJI, R.drawable.es_emoji_15, Constants.CATEGORY_NAME_EMOJI);
        EdgeShapeModel emojiShapeModelSixteen = new EdgeShapeModel("20015", Constants.CATEGORY_NAME_EMOJI, R.drawable.es_emoji_16, Constants.CATEGORY_NAME_EMOJI);

        // Index in the returned list follows this add order.
        edgeShapeModelArrayList.add(emojiShapeModelOne);
        edgeShapeModelArrayList.add(emojiShapeModelTwo);
        edgeShapeModelArrayList.add(emojiShapeModelThree);
        edgeShapeModelArrayList.add(emojiShapeModelFour);
        edgeShapeModelArrayList.add(emojiShapeModelFive);
        edgeShapeModelArrayList.add(emojiShapeModelSix);
        edgeShapeModelArrayList.add(emojiShapeModelSeven);
        edgeShapeModelArrayList.add(emojiShapeModelEight);
        edgeShapeModelArrayList.add(emojiShapeModelNine);
        edgeShapeModelArrayList.add(emojiShapeModelTen);
        edgeShapeModelArrayList.add(emojiShapeModelEleven);
        edgeShapeModelArrayList.add(emojiShapeModelTwelve);
        edgeShapeModelArrayList.add(emojiShapeModelThirteen);
        edgeShapeModelArrayList.add(emojiShapeModelFourteen);
        edgeShapeModelArrayList.add(emojiShapeModelFifteen);
        edgeShapeModelArrayList.add(emojiShapeModelSixteen);

        // Always sixteen entries.
        return edgeShapeModelArrayList;
    }

    /**
     * Returns sixteen popular shapes, with CATEGORY_NAME_POPULAR in both name arguments.
     */
    public ArrayList<EdgeShapeModel> getPopularShapeLocally() {

        ArrayList<EdgeShapeModel> edgeShapeModelArrayList = new ArrayList<>();

        // Ids and drawables advance together: entry n has id 30000 + n and drawable es_popular_n.
        // For example, the tenth entry is 30010 with es_popular_10.
        EdgeShapeModel popularShapeModelOne = new EdgeShapeModel("30001", Constants.CATEGORY_NAME_POPULAR, R.drawable.es_popular_1, Constants.CATEGORY_NAME_POPULAR);
        EdgeShapeModel popularShapeModelTwo = new EdgeShapeModel("30002", Constants.CATEGORY_NAME_POPULAR, R.drawable.es_popular_2, Constants.CATEGORY_NAME_POPULAR);
        EdgeShapeModel popularShapeModelThree = new EdgeShapeModel("30003", Constants.CATEGORY_NAME_POPULAR, R.drawable.es_popular_3, Constants.CATEGORY_NAME_POPULAR);
        EdgeShapeModel popularShapeModelFour = new EdgeShapeModel("30004", Constants.CATEGORY_NAME_POPULAR, R.drawable.es_popular_4, Constants.CATEGORY_NAME_POPULAR);
        EdgeShapeModel popularShapeModelFive = new EdgeShapeModel("30005", Constants.CATEGORY_NAME_POPULAR, R.drawable.es_popular_5, Constants.CATEGORY_NAME_POPULAR);
        EdgeShapeModel popularShapeModelSix = new EdgeShapeModel("30006", Constants.CATEGORY_NAME_POPULAR, R.drawable.es_popular_6, Constants.CATEGORY_NAME_POPULAR);
        EdgeShapeModel popularShapeModelSeven = new EdgeShapeModel("30007", Constants.CATEGORY_NAME_POPULAR, R.drawable.es_popular_7, Constants.CATEGORY_NAME_POPULAR);
        EdgeShapeModel popularShapeModelEight = new EdgeShapeModel("30008", Constants.CATEGORY_NAME_POPULAR, R.drawable.es_popular_8, Constants.CATEGORY_NAME_POPULAR);
        EdgeShapeModel popularShapeModelNine = new EdgeShapeModel("30009", Constants.CATEGORY_NAME_POPULAR, R.drawable.es_popular_9, Constants.CATEGORY_NAME_POPULAR);
        EdgeShapeModel popularShapeModelTen = new EdgeShapeModel("30010", Constants.CATEGORY_NAME_POPULAR, R.drawable.es_popular_10, Constants.CATEGORY_NAME_POPULAR);
        EdgeShapeModel popularShapeModelEleven = new EdgeShapeModel("30011", Constants.CATEGORY_NAME_POPULAR, R.drawable.es_popular_11, Constants.CATEGORY_NAME_POPULAR);
        EdgeShapeModel popularShapeModelTwelve = new EdgeShapeModel("30012", Constants.CATEGORY_NAME_POPULAR, R.drawable.es_popular_12, Constants.CATEGORY_NAME_POPULAR);
        EdgeShapeModel popularShapeModelThirteen = new EdgeShapeModel("30013", Constants.CATEGORY_NAME_POPULAR, R.drawable.es_popular_13, Constants.CATEGORY_NAME_POPULAR);
        EdgeShapeModel popularShapeModelFourteen = new EdgeShapeModel("30014", Constants.CATEGORY_NAME_POPULAR, R.drawable.es_popular_14, Constants.CATEGORY_NAME_POPULAR);
        EdgeShapeModel popularShapeModelFifteen = new EdgeShapeModel("30015", Constants.CATEGORY_NAME_POPULAR, R.drawable.es_popular_15, Constants.CATEGORY_NAME_POPULAR);
        EdgeShapeModel popularShapeModelSixteen = new EdgeShapeModel("30016", Constants.CATEGORY_NAME_POPULAR, R.drawable.es_popular_16, Constants.CATEGORY_NAME_POPULAR);

        // Add order keeps index n-1 in step with id 3000n style numbering up to 30016 at index 15.
        edgeShapeModelArrayList.add(popularShapeModelOne);
        edgeShapeModelArrayList.add(popularShapeModelTwo);
        edgeShapeModelArrayList.add(popularShapeModelThree);
        edgeShapeModelArrayList.add(popularShapeModelFour);
        edgeShapeModelArrayList.add(popularShapeModelFive);
        edgeShapeModelArrayList.add(popularShapeModelSix);
        edgeShapeModelArrayList.add(popularShapeModelSeven);
        edgeShapeModelArrayList.add(popularShapeModelEight);
        edgeShapeModelArrayList.add(popularShapeModelNine);
        edgeShapeModelArrayList.add(popularShapeModelTen);
        edgeShapeModelArrayList.add(popularShapeModelEleven);
        edgeShapeModelArrayList.add(popularShapeModelTwelve);
        edgeShapeModelArrayList.add(popularShapeModelThirteen);
        edgeShapeModelArrayList.add(popularShapeModelFourteen);
        edgeShapeModelArrayList.add(popularShapeModelFifteen);
        edgeShapeModelArrayList.add(popularShapeModelSixteen);

        // Always sixteen entries.
        return edgeShapeModelArrayList;
    }

    /**
     * Returns sixteen sticker shapes, with CATEGORY_NAME_STICKERS in both name arguments. The
     * popularShapeModel locals here hold sticker entries; the names have no effect on the result.
     */
    public ArrayList<EdgeShapeModel> getStickerShapeLocally() {

        ArrayList<EdgeShapeModel> edgeShapeModelArrayList = new ArrayList<>();

        // Entry n has id 40000 + n and drawable es_sticker_n, so 40016 pairs with es_sticker_16.
        EdgeShapeModel popularShapeModelOne = new EdgeShapeModel("40001", Constants.CATEGORY_NAME_STICKERS, R.drawable.es_sticker_1, Constants.CATEGORY_NAME_STICKERS);
        EdgeShapeModel popularShapeModelTwo = new EdgeShapeModel("40002", Constants.CATEGORY_NAME_STICKERS, R.drawable.es_sticker_2, Constants.CATEGORY_NAME_STICKERS);
        EdgeShapeModel popularShapeModelThree = new EdgeShapeModel("40003", Constants.CATEGORY_NAME_STICKERS, R.drawable.es_sticker_3, Constants.CATEGORY_NAME_STICKERS);
        EdgeShapeModel popularShapeModelFour = new EdgeShapeModel("40004", Constants.CATEGORY_NAME_STICKERS, R.drawable.es_sticker_4, Constants.CATEGORY_NAME_STICKERS);
        EdgeShapeModel popularShapeModelFive = new EdgeShapeModel("40005", Constants.CATEGORY_NAME_STICKERS, R.drawable.es_sticker_5, Constants.CATEGORY_NAME_STICKERS);
        EdgeShapeModel popularShapeModelSix = new EdgeShapeModel("40006", Constants.CATEGORY_NAME_STICKERS, R.drawable.es_sticker_6, Constants.CATEGORY_NAME_STICKERS);
        EdgeShapeModel popularShapeModelSeven = new EdgeShapeModel("40007", Constants.CATEGORY_NAME_STICKERS, R.drawable.es_sticker_7, Constants.CATEGORY_NAME_STICKERS);
        EdgeShapeModel popularShapeModelEight = new EdgeShapeModel("40008", Constants.CATEGORY_NAME_STICKERS, R.drawable.es_sticker_8, Constants.CATEGORY_NAME_STICKERS);
        EdgeShapeModel popularShapeModelNine = new EdgeShapeModel("40009", Constants.CATEGORY_NAME_STICKERS, R.drawable.es_sticker_9, Constants.CATEGORY_NAME_STICKERS);
        EdgeShapeModel popularShapeModelTen = new EdgeShapeModel("40010", Constants.CATEGORY_NAME_STICKERS, R.drawable.es_sticker_10, Constants.CATEGORY_NAME_STICKERS);
        EdgeShapeModel popularShapeModelEleven = new EdgeShapeModel("40011", Constants.CATEGORY_NAME_STICKERS, R.drawable.es_sticker_11, Constants.CATEGORY_NAME_STICKERS);
        EdgeShapeModel popularShapeModelTwelve = new EdgeShapeModel("40012", Constants.CATEGORY_NAME_STICKERS, R.drawable.es_sticker_12, Constants.CATEGORY_NAME_STICKERS);
        EdgeShapeModel popularShapeModelThirteen = new EdgeShapeModel("40013", Constants.CATEGORY_NAME_STICKERS, R.drawable.es_sticker_13, Constants.CATEGORY_NAME_STICKERS);
        EdgeShapeModel popularShapeModelFourteen = new EdgeShapeModel("40014", Constants.CATEGORY_NAME_STICKERS, R.drawable.es_sticker_14, Constants.CATEGORY_NAME_STICKERS);
        EdgeShapeModel popularShapeModelFifteen = new EdgeShapeModel("40015", Constants.CATEGORY_NAME_STICKERS, R.drawable.es_sticker_15, Constants.CATEGORY_NAME_STICKERS);
        EdgeShapeModel popularShapeModelSixteen = new EdgeShapeModel("40016", Constants.CATEGORY_NAME_STICKERS, R.drawable.es_sticker_16, Constants.CATEGORY_NAME_STICKERS);

        // As elsewhere, position in the list comes only from this add order.
        edgeShapeModelArrayList.add(popularShapeModelOne);
        edgeShapeModelArrayList.add(popularShapeModelTwo);
        edgeShapeModelArrayList.add(popularShapeModelThree);
        edgeShapeModelArrayList.add(popularShapeModelFour);
        edgeShapeModelArrayList.add(popularShapeModelFive);
        edgeShapeModelArrayList.add(popularShapeModelSix);
        edgeShapeModelArrayList.add(popularShapeModelSeven);
        edgeShapeModelArrayList.add(popularShapeModelEight);
        edgeShapeModelArrayList.add(popularShapeModelNine);
        edgeShapeModelArrayList.add(popularShapeModelTen);
        edgeShapeModelArrayList.add(popularShapeModelEleven);
        edgeShapeModelArrayList.add(popularShapeModelTwelve);
        edgeShapeModelArrayList.add(popularShapeModelThirteen);
        edgeShapeModelArrayList.add(popularShapeModelFourteen);
        edgeShapeModelArrayList.add(popularShapeModelFifteen);
        edgeShapeModelArrayList.add(popularShapeModelSixteen);

        // Always sixteen entries, all in the stickers category.
        return edgeShapeModelArrayList;
    }

}
