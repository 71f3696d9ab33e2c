/*
 * Binds the views of layout row_zakaz_layout_view to typed final fields, so code that fills the
 * row reads each child from a field instead of looking it up by id each time. Instances come only
 * from bind, either called directly on an existing view or reached through the inflate overloads,
 * which build the tree from the layout resource, optionally add it to a parent, and pass the new
 * root on. bind resolves every id under that root in one fixed order. It stops at the first id
 * that finds nothing and throws a NullPointerException naming it; otherwise it hands all views to
 * the private constructor, which only stores them. The root must be a RelativeLayout and is kept
 * twice: as the private rootView returned by getRoot, and as the public field rl.
 */
package sss.taxi.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sss.taxi.myapplication.R;

/**
 * Final with a private constructor, so outside code can neither subclass it nor fill its fields by
 * hand. The only way in is bind, and bind builds an instance only after every lookup returned a
 * view, which is why every public field can be dereferenced without a null check. Implementing
 * ViewBinding lets code that knows only that interface reach the root through getRoot.
 */
public final class RowZakazLayoutViewBinding implements ViewBinding {
  /**
   * Root of the bound tree, reachable only through getRoot. bind passes the same cast object for
   * this and for rl, so both hold one RelativeLayout, and a change made through one is seen
   * through the other.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * First entry of the bottom image series, declared as plain View. Code that wants ImageView
   * methods on it must cast, and that cast fails at run time if the layout uses another widget.
   * Only the tenth entry of each image series is declared as ImageView.
   */
  @NonNull
  public final View listImageBottom1;

  /**
   * The only ImageView in the bottom series. Because bind assigns the lookup result to an
   * ImageView variable, a view with this id of any other class makes bind throw ClassCastException
   * at that line, before any later id is checked.
   */
  @NonNull
  public final ImageView listImageBottom10;

  /**
   * Listed after the tenth entry because members follow the character order of resource names, in
   * which list_image_bottom10 sorts before list_image_bottom2. bind checks ids in this same order,
   * so the order decides which absent view is named first.
   */
  @NonNull
  public final View listImageBottom2;

  @NonNull
  public final View listImageBottom3;

  @NonNull
  public final View listImageBottom4;

  @NonNull
  public final View listImageBottom5;

  @NonNull
  public final View listImageBottom6;

  @NonNull
  public final View listImageBottom7;

  @NonNull
  public final View listImageBottom8;

  @NonNull
  public final View listImageBottom9;

  /**
   * Center series, built like the bottom one: ten entries, with number 10 typed ImageView and the
   * others View. bind looks these up only after all ten bottom ids succeeded, so a layout missing
   * both a bottom and a center view reports the bottom one.
   */
  @NonNull
  public final View listImageCenter1;

  /**
   * Typed ImageView. The matching lookup in bind assigns to an ImageView variable, so the id
   * list_image_center10 must name an ImageView or a subclass of it in the layout.
   */
  @NonNull
  public final ImageView listImageCenter10;

  @NonNull
  public final View listImageCenter2;

  @NonNull
  public final View listImageCenter3;

  @NonNull
  public final View listImageCenter4;

  @NonNull
  public final View listImageCenter5;

  @NonNull
  public final View listImageCenter6;

  @NonNull
  public final View listImageCenter7;

  @NonNull
  public final View listImageCenter8;

  @NonNull
  public final View listImageCenter9;

  /**
   * Top series, the third set of ten image entries, again with entry 10 as ImageView. Top, center
   * and bottom entries of the same number are tied only by their names: bind searches each id from
   * the root and never checks that they share a parent.
   */
  @NonNull
  public final View listImageTop1;

  /**
   * ImageView like the other tenth entries. A layout change that turns list_image_top10 into a
   * plain View would make bind throw ClassCastException instead of building the binding.
   */
  @NonNull
  public final ImageView listImageTop10;

  @NonNull
  public final View listImageTop2;

  @NonNull
  public final View listImageTop3;

  @NonNull
  public final View listImageTop4;

  @NonNull
  public final View listImageTop5;

  @NonNull
  public final View listImageTop6;

  @NonNull
  public final View listImageTop7;

  @NonNull
  public final View listImageTop8;

  @NonNull
  public final View listImageTop9;

  /**
   * First of ten numbered TextView entries, in the same 1, 10, 2 to 9 order as the image series.
   * Its pairing with row1 or with any image entry of number 1 rests on naming alone, because bind
   * resolves the id list_name1 on its own from the root.
   */
  @NonNull
  public final TextView listName1;

  /**
   * Tenth name entry. Every member of the name series is a TextView, so, unlike most of the image
   * entries, none of them needs a cast before text calls.
   */
  @NonNull
  public final TextView listName10;

  @NonNull
  public final TextView listName2;

  @NonNull
  public final TextView listName3;

  @NonNull
  public final TextView listName4;

  @NonNull
  public final TextView listName5;

  @NonNull
  public final TextView listName6;

  @NonNull
  public final TextView listName7;

  @NonNull
  public final TextView listName8;

  @NonNull
  public final TextView listName9;

  /**
   * Single TextView outside the numbered series. bind checks main_title only after every numbered
   * image and name id has been found, so a missing title is reported only once those all exist.
   */
  @NonNull
  public final TextView mainTitle;

  /**
   * LinearLayout found by the id main_title_row and checked right after main_title. bind does not
   * verify that mainTitle is placed inside it; both are found independently from the root.
   */
  @NonNull
  public final LinearLayout mainTitleRow;

  /**
   * Start of thirty-five triples: each is a LinearLayout container, an ImageView whose name ends
   * in Img and a TextView whose name ends in Name, declared in alphabetical order of the base
   * name. bind looks up all three ids from the root, so the layout must give each one its own id.
   * This code does not require the Img and Name views to be nested inside the container.
   */
  @NonNull
  public final LinearLayout paramAnimals;

  /**
   * Image part of the animals triple. Across all triples the Img members are ImageView and the
   * Name members TextView, so any triple can be filled with an icon and a label without casts.
   */
  @NonNull
  public final ImageView paramAnimalsImg;

  @NonNull
  public final TextView paramAnimalsName;

  @NonNull
  public final LinearLayout paramBaby;

  @NonNull
  public final ImageView paramBabyImg;

  @NonNull
  public final TextView paramBabyName;

  @NonNull
  public final LinearLayout paramBaggage;

  @NonNull
  public final ImageView paramBaggageImg;

  @NonNull
  public final TextView paramBaggageName;

  @NonNull
  public final LinearLayout paramBonus;

  @NonNull
  public final ImageView paramBonusImg;

  @NonNull
  public final TextView paramBonusName;

  @NonNull
  public final LinearLayout paramCaption;

  @NonNull
  public final ImageView paramCaptionImg;

  @NonNull
  public final TextView paramCaptionName;

  @NonNull
  public final LinearLayout paramCard;

  @NonNull
  public final ImageView paramCardImg;

  @NonNull
  public final TextView paramCardName;

  @NonNull
  public final LinearLayout paramChek;

  @NonNull
  public final ImageView paramChekImg;

  @NonNull
  public final TextView paramChekName;

  @NonNull
  public final LinearLayout paramConditioner;

  @NonNull
  public final ImageView paramConditionerImg;

  @NonNull
  public final TextView paramConditionerName;

  @NonNull
  public final LinearLayout paramCourier;

  @NonNull
  public final ImageView paramCourierImg;

  @NonNull
  public final TextView paramCourierName;

  @NonNull
  public final LinearLayout paramDriver;

  @NonNull
  public final ImageView paramDriverImg;

  @NonNull
  public final TextView paramDriverName;

  @NonNull
  public final LinearLayout paramElectric;

  @NonNull
  public final ImageView paramElectricImg;

  @NonNull
  public final TextView paramElectricName;

  @NonNull
  public final LinearLayout paramEnglish;

  @NonNull
  public final ImageView paramEnglishImg;

  @NonNull
  public final TextView paramEnglishName;

  @NonNull
  public final LinearLayout paramFuel;

  @NonNull
  public final ImageView paramFuelImg;

  @NonNull
  public final TextView paramFuelName;

  @NonNull
  public final LinearLayout paramHelp;

  @NonNull
  public final ImageView paramHelpImg;

  @NonNull
  public final TextView paramHelpName;

  @NonNull
  public final LinearLayout paramIndex;

  @NonNull
  public final ImageView paramIndexImg;

  @NonNull
  public final TextView paramIndexName;

  @NonNull
  public final LinearLayout paramMeet;

  @NonNull
  public final ImageView paramMeetImg;

  @NonNull
  public final TextView paramMeetName;

  /**
   * nobaggage, nosmoking and novolume sit together after meet because the order follows the plain
   * characters of the id, which groups shared prefixes. bind checks these three containers, with
   * their Img and Name ids, in that same sequence.
   */
  @NonNull
  public final LinearLayout paramNobaggage;

  @NonNull
  public final ImageView paramNobaggageImg;

  @NonNull
  public final TextView paramNobaggageName;

  @NonNull
  public final LinearLayout paramNosmoking;

  @NonNull
  public final ImageView paramNosmokingImg;

  @NonNull
  public final TextView paramNosmokingName;

  @NonNull
  public final LinearLayout paramNovolume;

  @NonNull
  public final ImageView paramNovolumeImg;

  @NonNull
  public final TextView paramNovolumeName;

  @NonNull
  public final LinearLayout paramOther;

  @NonNull
  public final ImageView paramOtherImg;

  @NonNull
  public final TextView paramOtherName;

  @NonNull
  public final LinearLayout paramPay;

  @NonNull
  public final ImageView paramPayImg;

  @NonNull
  public final TextView paramPayName;

  @NonNull
  public final LinearLayout paramPred;

  @NonNull
  public final ImageView paramPredImg;

  @NonNull
  public final TextView paramPredName;

  @NonNull
  public final LinearLayout paramProvoda;

  @NonNull
  public final ImageView paramProvodaImg;

  @NonNull
  public final TextView paramProvodaName;

  @NonNull
  public final LinearLayout paramPump;

  @NonNull
  public final ImageView paramPumpImg;

  @NonNull
  public final TextView paramPumpName;

  @NonNull
  public final LinearLayout paramRemark;

  @NonNull
  public final ImageView paramRemarkImg;

  @NonNull
  public final TextView paramRemarkName;

  @NonNull
  public final LinearLayout paramSmoking;

  @NonNull
  public final ImageView paramSmokingImg;

  @NonNull
  public final TextView paramSmokingName;

  @NonNull
  public final LinearLayout paramTalon;

  @NonNull
  public final ImageView paramTalonImg;

  @NonNull
  public final TextView paramTalonName;

  @NonNull
  public final LinearLayout paramTaximeter;

  @NonNull
  public final ImageView paramTaximeterImg;

  @NonNull
  public final TextView paramTaximeterName;

  @NonNull
  public final LinearLayout paramTerminal;

  @NonNull
  public final ImageView paramTerminalImg;

  @NonNull
  public final TextView paramTerminalName;

  @NonNull
  public final LinearLayout paramTowing;

  @NonNull
  public final ImageView paramTowingImg;

  @NonNull
  public final TextView paramTowingName;

  @NonNull
  public final LinearLayout paramUniversal;

  @NonNull
  public final ImageView paramUniversalImg;

  @NonNull
  public final TextView paramUniversalName;

  /**
   * Follows paramUniversal directly because universal is a prefix of universalbig. If both
   * param_universal_name and param_universalbig are absent, bind stops at param_universal_name,
   * which it checks first, and the message names only that id.
   */
  @NonNull
  public final LinearLayout paramUniversalbig;

  @NonNull
  public final ImageView paramUniversalbigImg;

  @NonNull
  public final TextView paramUniversalbigName;

  /**
   * wagon, wagonbig and wagonmax follow one another, since each longer name extends the shorter
   * one. With param_wagon and param_wagonmax both absent, the error names param_wagon.
   */
  @NonNull
  public final LinearLayout paramWagon;

  @NonNull
  public final ImageView paramWagonImg;

  @NonNull
  public final TextView paramWagonName;

  @NonNull
  public final LinearLayout paramWagonbig;

  @NonNull
  public final ImageView paramWagonbigImg;

  @NonNull
  public final TextView paramWagonbigName;

  /**
   * Last triple. Its Name member is the final id bind checks before it casts the root for rl and
   * moves on to the row ids.
   */
  @NonNull
  public final LinearLayout paramWagonmax;

  @NonNull
  public final ImageView paramWagonmaxImg;

  @NonNull
  public final TextView paramWagonmaxName;

  /**
   * Not looked up by id. bind casts the root itself to RelativeLayout and passes it here, so rl
   * and getRoot() return the same object, and the layout needs no separate child with an id for
   * it.
   */
  @NonNull
  public final RelativeLayout rl;

  /**
   * First of ten LinearLayout rows. They are declared and looked up in the order row1, row10, row2
   * to row9, the same string ordering used by the numbered image and name series.
   */
  @NonNull
  public final LinearLayout row1;

  /**
   * Checked right after row1. If row10 and row2 are both absent, bind reports row10, because its
   * id sorts first.
   */
  @NonNull
  public final LinearLayout row10;

  @NonNull
  public final LinearLayout row2;

  @NonNull
  public final LinearLayout row3;

  @NonNull
  public final LinearLayout row4;

  @NonNull
  public final LinearLayout row5;

  @NonNull
  public final LinearLayout row6;

  @NonNull
  public final LinearLayout row7;

  @NonNull
  public final LinearLayout row8;

  @NonNull
  public final LinearLayout row9;

  /**
   * Four start containers, ordered center, left, right, row by their ids. bind finds each from the
   * root, so start_row need not contain the other three as far as this code is concerned.
   */
  @NonNull
  public final LinearLayout startCenter;

  @NonNull
  public final LinearLayout startLeft;

  @NonNull
  public final LinearLayout startRight;

  @NonNull
  public final LinearLayout startRow;

  /**
   * The zakaz views come in image and info pairs for date, podacha and sota. Each image is an
   * ImageView and each info a TextView, and each pair is looked up image first, then info.
   */
  @NonNull
  public final ImageView zakazDateImage;

  @NonNull
  public final TextView zakazDateInfo;

  @NonNull
  public final ImageView zakazPodachaImage;

  @NonNull
  public final TextView zakazPodachaInfo;

  @NonNull
  public final ImageView zakazSotaImage;

  /**
   * Last member declared and last id checked by bind. Once its lookup succeeds, no path remains to
   * the missing-view exception and the constructor always runs.
   */
  @NonNull
  public final TextView zakazSotaInfo;

  private RowZakazLayoutViewBinding(@NonNull RelativeLayout rootView,
      @NonNull View listImageBottom1, @NonNull ImageView listImageBottom10,
      @NonNull View listImageBottom2, @NonNull View listImageBottom3,
      @NonNull View listImageBottom4, @NonNull View listImageBottom5,
      @NonNull View listImageBottom6, @NonNull View listImageBottom7,
      @NonNull View listImageBottom8, @NonNull View listImageBottom9,
      @NonNull View listImageCenter1, @NonNull ImageView listImageCenter10,
      @NonNull View listImageCenter2, @NonNull View listImageCenter3,
      @NonNull View listImageCenter4, @NonNull View listImageCenter5,
      @NonNull View listImageCenter6, @NonNull View listImageCenter7,
      @NonNull View listImageCenter8, @NonNull View listImageCenter9, @NonNull View listImageTop1,
      @NonNull ImageView listImageTop10, @NonNull View listImageTop2, @NonNull View listImageTop3,
      @NonNull View listImageTop4, @NonNull View listImageTop5, @NonNull View listImageTop6,
      @NonNull View listImageTop7, @NonNull View listImageTop8, @NonNull View listImageTop9,
      @NonNull TextView listName1, @NonNull TextView listName10, @NonNull TextView listName2,
      @NonNull TextView listName3, @NonNull TextView listName4, @NonNull TextView listName5,
      @NonNull TextView listName6, @NonNull TextView listName7, @NonNull TextView listName8,
      @NonNull TextView listName9, @NonNull TextView mainTitle, @NonNull LinearLayout mainTitleRow,
      @NonNull LinearLayout paramAnimals, @NonNull ImageView paramAnimalsImg,
      @NonNull TextView paramAnimalsName, @NonNull LinearLayout paramBaby,
      @NonNull ImageView paramBabyImg, @NonNull TextView paramBabyName,
      @NonNull LinearLayout paramBaggage, @NonNull ImageView paramBaggageImg,
      @NonNull TextView paramBaggageName, @NonNull LinearLayout paramBonus,
      @NonNull ImageView paramBonusImg, @NonNull TextView paramBonusName,
      @NonNull LinearLayout paramCaption, @NonNull ImageView paramCaptionImg,
      @NonNull TextView paramCaptionName, @NonNull LinearLayout paramCard,
      @NonNull ImageView paramCardImg, @NonNull TextView paramCardName,
      @NonNull LinearLayout paramChek, @NonNull ImageView paramChekImg,
      @NonNull TextView paramChekName, @NonNull LinearLayout paramConditioner,
      @NonNull ImageView paramConditionerImg, @NonNull TextView paramConditionerName,
      @NonNull LinearLayout paramCourier, @NonNull ImageView paramCourierImg,
      @NonNull TextView paramCourierName, @NonNull LinearLayout paramDriver,
      @NonNull ImageView paramDriverImg, @NonNull TextView paramDriverName,
      @NonNull LinearLayout paramElectric, @NonNull ImageView paramElectricImg,
      @NonNull TextView paramElectricName, @NonNull LinearLayout paramEnglish,
      @NonNull ImageView paramEnglishImg, @NonNull TextView paramEnglishName,
      @NonNull LinearLayout paramFuel, @NonNull ImageView paramFuelImg,
      @NonNull TextView paramFuelName, @NonNull LinearLayout paramHelp,
      @NonNull ImageView paramHelpImg, @NonNull TextView paramHelpName,
      @NonNull LinearLayout paramIndex, @NonNull ImageView paramIndexImg,
      @NonNull TextView paramIndexName, @NonNull LinearLayout paramMeet,
      @NonNull ImageView paramMeetImg, @NonNull TextView paramMeetName,
      @NonNull LinearLayout paramNobaggage, @NonNull ImageView paramNobaggageImg,
      @NonNull TextView paramNobaggageName, @NonNull LinearLayout paramNosmoking,
      @NonNull ImageView paramNosmokingImg, @NonNull TextView paramNosmokingName,
      @NonNull LinearLayout paramNovolume, @NonNull ImageView paramNovolumeImg,
      @NonNull TextView paramNovolumeName, @NonNull LinearLayout paramOther,
      @NonNull ImageView paramOtherImg, @NonNull TextView paramOtherName,
      @NonNull LinearLayout paramPay, @NonNull ImageView paramPayImg,
      @NonNull TextView paramPayName, @NonNull LinearLayout paramPred,
      @NonNull ImageView paramPredImg, @NonNull TextView paramPredName,
      @NonNull LinearLayout paramProvoda, @NonNull ImageView paramProvodaImg,
      @NonNull TextView paramProvodaName, @NonNull LinearLayout paramPump,
      @NonNull ImageView paramPumpImg, @NonNull TextView paramPumpName,
      @NonNull LinearLayout paramRemark, @NonNull ImageView paramRemarkImg,
      @NonNull TextView paramRemarkName, @NonNull LinearLayout paramSmoking,
      @NonNull ImageView paramSmokingImg, @NonNull TextView paramSmokingName,
      @NonNull LinearLayout paramTalon, @NonNull ImageView paramTalonImg,
      @NonNull TextView paramTalonName, @NonNull LinearLayout paramTaximeter,
      @NonNull ImageView paramTaximeterImg, @NonNull TextView paramTaximeterName,
      @NonNull LinearLayout paramTerminal, @NonNull ImageView paramTerminalImg,
      @NonNull TextView paramTerminalName, @NonNull LinearLayout paramTowing,
      @NonNull ImageView paramTowingImg, @NonNull TextView paramTowingName,
      @NonNull LinearLayout paramUniversal, @NonNull ImageView paramUniversalImg,
      @NonNull TextView paramUniversalName, @NonNull LinearLayout paramUniversalbig,
      @NonNull ImageView paramUniversalbigImg, @NonNull TextView paramUniversalbigName,
      @NonNull LinearLayout paramWagon, @NonNull ImageView paramWagonImg,
      @NonNull TextView paramWagonName, @NonNull LinearLayout paramWagonbig,
      @NonNull ImageView paramWagonbigImg, @NonNull TextView paramWagonbigName,
      @NonNull LinearLayout paramWagonmax, @NonNull ImageView paramWagonmaxImg,
      @NonNull TextView paramWagonmaxName, @NonNull RelativeLayout rl, @NonNull LinearLayout row1,
      @NonNull LinearLayout row10, @NonNull LinearLayout row2, @NonNull LinearLayout row3,
      @NonNull LinearLayout row4, @NonNull LinearLayout row5, @NonNull LinearLayout row6,
      @NonNull LinearLayout row7, @NonNull LinearLayout row8, @NonNull LinearLayout row9,
      @NonNull LinearLayout startCenter, @NonNull LinearLayout startLeft,
      @NonNull LinearLayout startRight, @NonNull LinearLayout startRow,
      @NonNull ImageView zakazDateImage, @NonNull TextView zakazDateInfo,
      @NonNull ImageView zakazPodachaImage, @NonNull TextView zakazPodachaInfo,
      @NonNull ImageView zakazSotaImage, @NonNull TextView zakazSotaInfo) {
    // The assignments have no side effects, so their order is free. Each final field must be
    // assigned exactly once, and Java rejects a constructor that leaves any of them unassigned.
    this.rootView = rootView;
    this.listImageBottom1 = listImageBottom1;
    // Fields and parameters share names, so the this. prefix is required. Without it the parameter
    // would be assigned to itself and the final field would stay unassigned, which fails
    // compilation.
    this.listImageBottom10 = listImageBottom10;
    this.listImageBottom2 = listImageBottom2;
    this.listImageBottom3 = listImageBottom3;
    this.listImageBottom4 = listImageBottom4;
    this.listImageBottom5 = listImageBottom5;
    this.listImageBottom6 = listImageBottom6;
    this.listImageBottom7 = listImageBottom7;
    this.listImageBottom8 = listImageBottom8;
    this.listImageBottom9 = listImageBottom9;
    this.listImageCenter1 = listImageCenter1;
    this.listImageCenter10 = listImageCenter10;
    this.listImageCenter2 = listImageCenter2;
    this.listImageCenter3 = listImageCenter3;
    this.listImageCenter4 = listImageCenter4;
    this.listImageCenter5 = listImageCenter5;
    this.listImageCenter6 = listImageCenter6;
    this.listImageCenter7 = listImageCenter7;
    this.listImageCenter8 = listImageCenter8;
    this.listImageCenter9 = listImageCenter9;
    this.listImageTop1 = listImageTop1;
    this.listImageTop10 = listImageTop10;
    this.listImageTop2 = listImageTop2;
    this.listImageTop3 = listImageTop3;
    this.listImageTop4 = listImageTop4;
    this.listImageTop5 = listImageTop5;
    this.listImageTop6 = listImageTop6;
    this.listImageTop7 = listImageTop7;
    this.listImageTop8 = listImageTop8;
    this.listImageTop9 = listImageTop9;
    this.listName1 = listName1;
    this.listName10 = listName10;
    this.listName2 = listName2;
    this.listName3 = listName3;
    this.listName4 = listName4;
    this.listName5 = listName5;
    this.listName6 = listName6;
    this.listName7 = listName7;
    this.listName8 = listName8;
    this.listName9 = listName9;
    this.mainTitle = mainTitle;
    this.mainTitleRow = mainTitleRow;
    // Triples are stored member by member. Adding a triple to the layout means keeping three
    // fields, three parameters, three lookups and three call arguments in matching positions.
    this.paramAnimals = paramAnimals;
    this.paramAnimalsImg = paramAnimalsImg;
    this.paramAnimalsName = paramAnimalsName;
    this.paramBaby = paramBaby;
    this.paramBabyImg = paramBabyImg;
    this.paramBabyName = paramBabyName;
    this.paramBaggage = paramBaggage;
    this.paramBaggageImg = paramBaggageImg;
    this.paramBaggageName = paramBaggageName;
    this.paramBonus = paramBonus;
    this.paramBonusImg = paramBonusImg;
    this.paramBonusName = paramBonusName;
    this.paramCaption = paramCaption;
    this.paramCaptionImg = paramCaptionImg;
    this.paramCaptionName = paramCaptionName;
    this.paramCard = paramCard;
    this.paramCardImg = paramCardImg;
    this.paramCardName = paramCardName;
    this.paramChek = paramChek;
    this.paramChekImg = paramChekImg;
    this.paramChekName = paramChekName;
    this.paramConditioner = paramConditioner;
    this.paramConditionerImg = paramConditionerImg;
    this.paramConditionerName = paramConditionerName;
    this.paramCourier = paramCourier;
    this.paramCourierImg = paramCourierImg;
    this.paramCourierName = paramCourierName;
    this.paramDriver = paramDriver;
    this.paramDriverImg = paramDriverImg;
    this.paramDriverName = paramDriverName;
    this.paramElectric = paramElectric;
    this.paramElectricImg = paramElectricImg;
    this.paramElectricName = paramElectricName;
    this.paramEnglish = paramEnglish;
    this.paramEnglishImg = paramEnglishImg;
    this.paramEnglishName = paramEnglishName;
    this.paramFuel = paramFuel;
    this.paramFuelImg = paramFuelImg;
    this.paramFuelName = paramFuelName;
    this.paramHelp = paramHelp;
    this.paramHelpImg = paramHelpImg;
    this.paramHelpName = paramHelpName;
    this.paramIndex = paramIndex;
    this.paramIndexImg = paramIndexImg;
    this.paramIndexName = paramIndexName;
    this.paramMeet = paramMeet;
    this.paramMeetImg = paramMeetImg;
    this.paramMeetName = paramMeetName;
    this.paramNobaggage = paramNobaggage;
    this.paramNobaggageImg = paramNobaggageImg;
    this.paramNobaggageName = paramNobaggageName;
    this.paramNosmoking = paramNosmoking;
    this.paramNosmokingImg = paramNosmokingImg;
    this.paramNosmokingName = paramNosmokingName;
    this.paramNovolume = paramNovolume;
    this.paramNovolumeImg = paramNovolumeImg;
    this.paramNovolumeName = paramNovolumeName;
    this.paramOther = paramOther;
    this.paramOtherImg = paramOtherImg;
    this.paramOtherName = paramOtherName;
    this.paramPay = paramPay;
    this.paramPayImg = paramPayImg;
    this.paramPayName = paramPayName;
    this.paramPred = paramPred;
    this.paramPredImg = paramPredImg;
    this.paramPredName = paramPredName;
    this.paramProvoda = paramProvoda;
    this.paramProvodaImg = paramProvodaImg;
    this.paramProvodaName = paramProvodaName;
    this.paramPump = paramPump;
    this.paramPumpImg = paramPumpImg;
    this.paramPumpName = paramPumpName;
    this.paramRemark = paramRemark;
    this.paramRemarkImg = paramRemarkImg;
    this.paramRemarkName = paramRemarkName;
    this.paramSmoking = paramSmoking;
    this.paramSmokingImg = paramSmokingImg;
    this.paramSmokingName = paramSmokingName;
    this.paramTalon = paramTalon;
    this.paramTalonImg = paramTalonImg;
    this.paramTalonName = paramTalonName;
    this.paramTaximeter = paramTaximeter;
    this.paramTaximeterImg = paramTaximeterImg;
    this.paramTaximeterName = paramTaximeterName;
    this.paramTerminal = paramTerminal;
    this.paramTerminalImg = paramTerminalImg;
    this.paramTerminalName = paramTerminalName;
    this.paramTowing = paramTowing;
    this.paramTowingImg = paramTowingImg;
    this.paramTowingName = paramTowingName;
    this.paramUniversal = paramUniversal;
    this.paramUniversalImg = paramUniversalImg;
    this.paramUniversalName = paramUniversalName;
    this.paramUniversalbig = paramUniversalbig;
    this.paramUniversalbigImg = paramUniversalbigImg;
    this.paramUniversalbigName = paramUniversalbigName;
    this.paramWagon = paramWagon;
    this.paramWagonImg = paramWagonImg;
    this.paramWagonName = paramWagonName;
    this.paramWagonbig = paramWagonbig;
    this.paramWagonbigImg = paramWagonbigImg;
    this.paramWagonbigName = paramWagonbigName;
    this.paramWagonmax = paramWagonmax;
    this.paramWagonmaxImg = paramWagonmaxImg;
    this.paramWagonmaxName = paramWagonmaxName;
    // Receives the same reference as rootView, because bind passes the one cast root for both
    // parameters.
    this.rl = rl;
    this.row1 = row1;
    this.row10 = row10;
    this.row2 = row2;
    this.row3 = row3;
    this.row4 = row4;
    this.row5 = row5;
    this.row6 = row6;
    this.row7 = row7;
    this.row8 = row8;
    this.row9 = row9;
    this.startCenter = startCenter;
    this.startLeft = startLeft;
    this.startRight = startRight;
    this.startRow = startRow;
    this.zakazDateImage = zakazDateImage;
    this.zakazDateInfo = zakazDateInfo;
    this.zakazPodachaImage = zakazPodachaImage;
    this.zakazPodachaInfo = zakazPodachaInfo;
    this.zakazSotaImage = zakazSotaImage;
    this.zakazSotaInfo = zakazSotaInfo;
  }

  /**
   * Narrows the View return type declared by ViewBinding to RelativeLayout, a covariant override,
   * so callers get the concrete layout class without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for a tree with no parent. It passes null and false, so the inflated root
   * gets no layout parameters derived from a parent and must be attached by the caller if it is
   * shown.
   */
  @NonNull
  public static RowZakazLayoutViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates so that inflation and binding follow one path. With a null parent, the
    // attachToParent branch in the other overload is never taken.
    return inflate(inflater, null, false);
  }

  /**
   * Builds a fresh tree from the layout and binds it. Each call inflates new views, so two calls
   * give two independent bindings over separate trees.
   */
  @NonNull
  public static RowZakazLayoutViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller wants attaching. Passing the
    // parent still lets the inflater build the root's layout parameters from that parent's type.
    // With attachToRoot true, LayoutInflater returns the parent instead of the inflated view, and
    // bind would then search the wrong root.
    View root = inflater.inflate(R.layout.row_zakaz_layout_view, parent, false);
    // Attaching is done here, after inflation, so the returned root is the new row and not the
    // parent. A caller passing true must also pass a non-null parent, because parent.addView is
    // called directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds the inflated root, not the parent, so all ids are searched within this row's own tree.
    // Any missing-view exception from bind propagates to the caller; when attaching was requested,
    // the root has already been added to the parent at that point.
    return bind(root);
  }

  /**
   * Can wrap any existing view, for example one inflated earlier. The view must be a
   * RelativeLayout and must hold a view for every id below with a compatible type. Failure modes
   * differ: an absent id gives NullPointerException, while a wrong type, including a root that is
   * not a RelativeLayout, gives ClassCastException.
   */
  @NonNull
  public static RowZakazLayoutViewBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // Labeled block used as a single exit for failed lookups. Each break jumps past the return to
    // the code after the block, where id still holds the last id that was assigned. Java's
    // definite-assignment rules accept id there, because every break follows an assignment to it.
    missingId: {
      // Setting id before the lookup is what makes the error name the right view. If the
      // assignment came after the lookup, a break would report the previous id instead.
      id = R.id.list_image_bottom1;
      // Searches beneath rootView for the id. The result type is inferred from the variable it is
      // assigned to, so the declared type here is the one the layout must satisfy.
      View listImageBottom1 = ViewBindings.findChildViewById(rootView, id);
      // A null result means the id was not found under the root. The block is left at once, so
      // none of the later ids are looked up.
      if (listImageBottom1 == null) {
        break missingId;
      }

      // Assigned to ImageView, unlike its neighbours. A view of another class under
      // list_image_bottom10 throws ClassCastException on this line rather than taking the null
      // path.
      id = R.id.list_image_bottom10;
      ImageView listImageBottom10 = ViewBindings.findChildViewById(rootView, id);
      if (listImageBottom10 == null) {
        break missingId;
      }

      // Checked after bottom10 because of string order. Example: with list_image_bottom2 and
      // list_image_center1 both absent, bind stops here and names list_image_bottom2; once that
      // view is added, the next bind names list_image_center1.
      id = R.id.list_image_bottom2;
      View listImageBottom2 = ViewBindings.findChildViewById(rootView, id);
      if (listImageBottom2 == null) {
        break missingId;
      }

      id = R.id.list_image_bottom3;
      View listImageBottom3 = ViewBindings.findChildViewById(rootView, id);
      if (listImageBottom3 == null) {
        break missingId;
      }

      id = R.id.list_image_bottom4;
      View listImageBottom4 = ViewBindings.findChildViewById(rootView, id);
      if (listImageBottom4 == null) {
        break missingId;
      }

      id = R.id.list_image_bottom5;
      View listImageBottom5 = ViewBindings.findChildViewById(rootView, id);
      if (listImageBottom5 == null) {
        break missingId;
      }

      id = R.id.list_image_bottom6;
      View listImageBottom6 = ViewBindings.findChildViewById(rootView, id);
      if (listImageBottom6 == null) {
        break missingId;
      }

      id = R.id.list_image_bottom7;
      View listImageBottom7 = ViewBindings.findChildViewById(rootView, id);
      if (listImageBottom7 == null) {
        break missingId;
      }

      id = R.id.list_image_bottom8;
      View listImageBottom8 = ViewBindings.findChildViewById(rootView, id);
      if (listImageBottom8 == null) {
        break missingId;
      }

      id = R.id.list_image_bottom9;
      View listImageBottom9 = ViewBindings.findChildViewById(rootView, id);
      if (listImageBottom9 == null) {
        break missingId;
      }

      // Center lookups begin only when all ten bottom views were found, so at this point every
      // bottom local is non-null.
      id = R.id.list_image_center1;
      View listImageCenter1 = ViewBindings.findChildViewById(rootView, id);
      if (listImageCenter1 == null) {
        break missingId;
      }

      // The second ImageView lookup, with the same type rule as list_image_bottom10.
      id = R.id.list_image_center10;
      ImageView listImageCenter10 = ViewBindings.findChildViewById(rootView, id);
      if (listImageCenter10 == null) {
        break missingId;
      }

      id = R.id.list_image_center2;
      View listImageCenter2 = ViewBindings.findChildViewById(rootView, id);
      if (listImageCenter2 == null) {
        break missingId;
      }

      id = R.id.list_image_center3;
      View listImageCenter3 = ViewBindings.findChildViewById(rootView, id);
      if (listImageCenter3 == null) {
        break missingId;
      }

      id = R.id.list_image_center4;
      View listImageCenter4 = ViewBindings.findChildViewById(rootView, id);
      if (listImageCenter4 == null) {
        break missingId;
      }

      id = R.id.list_image_center5;
      View listImageCenter5 = ViewBindings.findChildViewById(rootView, id);
      if (listImageCenter5 == null) {
        break missingId;
      }

      id = R.id.list_image_center6;
      View listImageCenter6 = ViewBindings.findChildViewById(rootView, id);
      if (listImageCenter6 == null) {
        break missingId;
      }

      id = R.id.list_image_center7;
      View listImageCenter7 = ViewBindings.findChildViewById(rootView, id);
      if (listImageCenter7 == null) {
        break missingId;
      }

      id = R.id.list_image_center8;
      View listImageCenter8 = ViewBindings.findChildViewById(rootView, id);
      if (listImageCenter8 == null) {
        break missingId;
      }

      id = R.id.list_image_center9;
      View listImageCenter9 = ViewBindings.findChildViewById(rootView, id);
      if (listImageCenter9 == null) {
        break missingId;
      }

      // Top series lookups, the last of the three image series, in the order 1, 10, 2 to 9.
      id = R.id.list_image_top1;
      View listImageTop1 = ViewBindings.findChildViewById(rootView, id);
      if (listImageTop1 == null) {
        break missingId;
      }

      // The third and last ImageView among the numbered image entries; the remaining entries of
      // the top series are looked up as View.
      id = R.id.list_image_top10;
      ImageView listImageTop10 = ViewBindings.findChildViewById(rootView, id);
      if (listImageTop10 == null) {
        break missingId;
      }

      id = R.id.list_image_top2;
      View listImageTop2 = ViewBindings.findChildViewById(rootView, id);
      if (listImageTop2 == null) {
        break missingId;
      }

      id = R.id.list_image_top3;
      View listImageTop3 = ViewBindings.findChildViewById(rootView, id);
      if (listImageTop3 == null) {
        break missingId;
      }

      id = R.id.list_image_top4;
      View listImageTop4 = ViewBindings.findChildViewById(rootView, id);
      if (listImageTop4 == null) {
        break missingId;
      }

      id = R.id.list_image_top5;
      View listImageTop5 = ViewBindings.findChildViewById(rootView, id);
      if (listImageTop5 == null) {
        break missingId;
      }

      id = R.id.list_image_top6;
      View listImageTop6 = ViewBindings.findChildViewById(rootView, id);
      if (listImageTop6 == null) {
        break missingId;
      }

      id = R.id.list_image_top7;
      View listImageTop7 = ViewBindings.findChildViewById(rootView, id);
      if (listImageTop7 == null) {
        break missingId;
      }

      id = R.id.list_image_top8;
      View listImageTop8 = ViewBindings.findChildViewById(rootView, id);
      if (listImageTop8 == null) {
        break missingId;
      }

      id = R.id.list_image_top9;
      View listImageTop9 = ViewBindings.findChildViewById(rootView, id);
      if (listImageTop9 == null) {
        break missingId;
      }

      // Name lookups follow all thirty image lookups, and every one of them is typed TextView.
      id = R.id.list_name1;
      TextView listName1 = ViewBindings.findChildViewById(rootView, id);
      if (listName1 == null) {
        break missingId;
      }

      // Checked second within the name series. Example: if only list_name10 were absent, bind
      // would have found list_name1 and would stop here, naming list_name10.
      id = R.id.list_name10;
      TextView listName10 = ViewBindings.findChildViewById(rootView, id);
      if (listName10 == null) {
        break missingId;
      }

      id = R.id.list_name2;
      TextView listName2 = ViewBindings.findChildViewById(rootView, id);
      if (listName2 == null) {
        break missingId;
      }

      id = R.id.list_name3;
      TextView listName3 = ViewBindings.findChildViewById(rootView, id);
      if (listName3 == null) {
        break missingId;
      }

      id = R.id.list_name4;
      TextView listName4 = ViewBindings.findChildViewById(rootView, id);
      if (listName4 == null) {
        break missingId;
      }

      id = R.id.list_name5;
      TextView listName5 = ViewBindings.findChildViewById(rootView, id);
      if (listName5 == null) {
        break missingId;
      }

      id = R.id.list_name6;
      TextView listName6 = ViewBindings.findChildViewById(rootView, id);
      if (listName6 == null) {
        break missingId;
      }

      id = R.id.list_name7;
      TextView listName7 = ViewBindings.findChildViewById(rootView, id);
      if (listName7 == null) {
        break missingId;
      }

      id = R.id.list_name8;
      TextView listName8 = ViewBindings.findChildViewById(rootView, id);
      if (listName8 == null) {
        break missingId;
      }

      id = R.id.list_name9;
      TextView listName9 = ViewBindings.findChildViewById(rootView, id);
      if (listName9 == null) {
        break missingId;
      }

      // Two lookups outside the numbered series sit between the names and the param triples,
      // following the order of their ids.
      id = R.id.main_title;
      TextView mainTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }

      // Found from the root like every other id. Whether main_title lies inside this row is not
      // checked here.
      id = R.id.main_title_row;
      LinearLayout mainTitleRow = ViewBindings.findChildViewById(rootView, id);
      if (mainTitleRow == null) {
        break missingId;
      }

      // The triple lookups begin here: container, then _img, then _name, for each base name in
      // alphabetical order. Example: without param_animals_img, the lookup of param_animals
      // succeeds, the next one breaks out, and the message names param_animals_img.
      id = R.id.param_animals;
      LinearLayout paramAnimals = ViewBindings.findChildViewById(rootView, id);
      if (paramAnimals == null) {
        break missingId;
      }

      // ImageView lookup; a non-ImageView under this id throws ClassCastException instead of the
      // missing-view error.
      id = R.id.param_animals_img;
      ImageView paramAnimalsImg = ViewBindings.findChildViewById(rootView, id);
      if (paramAnimalsImg == null) {
        break missingId;
      }

      // TextView lookup completing the first triple. The next lookup starts the baby triple.
      id = R.id.param_animals_name;
      TextView paramAnimalsName = ViewBindings.findChildViewById(rootView, id);
      if (paramAnimalsName == null) {
        break missingId;
      }

      id = R.id.param_baby;
      LinearLayout paramBaby = ViewBindings.findChildViewById(rootView, id);
      if (paramBaby == null) {
        break missingId;
      }

      id = R.id.param_baby_img;
      ImageView paramBabyImg = ViewBindings.findChildViewById(rootView, id);
      if (paramBabyImg == null) {
        break missingId;
      }

      id = R.id.param_baby_name;
      TextView paramBabyName = ViewBindings.findChildViewById(rootView, id);
      if (paramBabyName == null) {
        break missingId;
      }

      id = R.id.param_baggage;
      LinearLayout paramBaggage = ViewBindings.findChildViewById(rootView, id);
      if (paramBaggage == null) {
        break missingId;
      }

      id = R.id.param_baggage_img;
      ImageView paramBaggageImg = ViewBindings.findChildViewById(rootView, id);
      if (paramBaggageImg == null) {
        break missingId;
      }

      id = R.id.param_baggage_name;
      TextView paramBaggageName = ViewBindings.findChildViewById(rootView, id);
      if (paramBaggageName == null) {
        break missingId;
      }

      id = R.id.param_bonus;
      LinearLayout paramBonus = ViewBindings.findChildViewById(rootView, id);
      if (paramBonus == null) {
        break missingId;
      }

      id = R.id.param_bonus_img;
      ImageView paramBonusImg = ViewBindings.findChildViewById(rootView, id);
      if (paramBonusImg == null) {
        break missingId;
      }

      id = R.id.param_bonus_name;
      TextView paramBonusName = ViewBindings.findChildViewById(rootView, id);
      if (paramBonusName == null) {
        break missingId;
      }

      id = R.id.param_caption;
      LinearLayout paramCaption = ViewBindings.findChildViewById(rootView, id);
      if (paramCaption == null) {
        break missingId;
      }

      id = R.id.param_caption_img;
      ImageView paramCaptionImg = ViewBindings.findChildViewById(rootView, id);
      if (paramCaptionImg == null) {
        break missingId;
      }

      id = R.id.param_caption_name;
      TextView paramCaptionName = ViewBindings.findChildViewById(rootView, id);
      if (paramCaptionName == null) {
        break missingId;
      }

      id = R.id.param_card;
      LinearLayout paramCard = ViewBindings.findChildViewById(rootView, id);
      if (paramCard == null) {
        break missingId;
      }

      id = R.id.param_card_img;
      ImageView paramCardImg = ViewBindings.findChildViewById(rootView, id);
      if (paramCardImg == null) {
        break missingId;
      }

      id = R.id.param_card_name;
      TextView paramCardName = ViewBindings.findChildViewById(rootView, id);
      if (paramCardName == null) {
        break missingId;
      }

      id = R.id.param_chek;
      LinearLayout paramChek = ViewBindings.findChildViewById(rootView, id);
      if (paramChek == null) {
        break missingId;
      }

      id = R.id.param_chek_img;
      ImageView paramChekImg = ViewBindings.findChildViewById(rootView, id);
      if (paramChekImg == null) {
        break missingId;
      }

      id = R.id.param_chek_name;
      TextView paramChekName = ViewBindings.findChildViewById(rootView, id);
      if (paramChekName == null) {
        break missingId;
      }

      id = R.id.param_conditioner;
      LinearLayout paramConditioner = ViewBindings.findChildViewById(rootView, id);
      if (paramConditioner == null) {
        break missingId;
      }

      id = R.id.param_conditioner_img;
      ImageView paramConditionerImg = ViewBindings.findChildViewById(rootView, id);
      if (paramConditionerImg == null) {
        break missingId;
      }

      id = R.id.param_conditioner_name;
      TextView paramConditionerName = ViewBindings.findChildViewById(rootView, id);
      if (paramConditionerName == null) {
        break missingId;
      }

      id = R.id.param_courier;
      LinearLayout paramCourier = ViewBindings.findChildViewById(rootView, id);
      if (paramCourier == null) {
        break missingId;
      }

      id = R.id.param_courier_img;
      ImageView paramCourierImg = ViewBindings.findChildViewById(rootView, id);
      if (paramCourierImg == null) {
        break missingId;
      }

      id = R.id.param_courier_name;
      TextView paramCourierName = ViewBindings.findChildViewById(rootView, id);
      if (paramCourierName == null) {
        break missingId;
      }

      id = R.id.param_driver;
      LinearLayout paramDriver = ViewBindings.findChildViewById(rootView, id);
      if (paramDriver == null) {
        break missingId;
      }

      id = R.id.param_driver_img;
      ImageView paramDriverImg = ViewBindings.findChildViewById(rootView, id);
      if (paramDriverImg == null) {
        break missingId;
      }

      id = R.id.param_driver_name;
      TextView paramDriverName = ViewBindings.findChildViewById(rootView, id);
      if (paramDriverName == null) {
        break missingId;
      }

      id = R.id.param_electric;
      LinearLayout paramElectric = ViewBindings.findChildViewById(rootView, id);
      if (paramElectric == null) {
        break missingId;
      }

      id = R.id.param_electric_img;
      ImageView paramElectricImg = ViewBindings.findChildViewById(rootView, id);
      if (paramElectricImg == null) {
        break missingId;
      }

      id = R.id.param_electric_name;
      TextView paramElectricName = ViewBindings.findChildViewById(rootView, id);
      if (paramElectricName == null) {
        break missingId;
      }

      id = R.id.param_english;
      LinearLayout paramEnglish = ViewBindings.findChildViewById(rootView, id);
      if (paramEnglish == null) {
        break missingId;
      }

      id = R.id.param_english_img;
      ImageView paramEnglishImg = ViewBindings.findChildViewById(rootView, id);
      if (paramEnglishImg == null) {
        break missingId;
      }

      id = R.id.param_english_name;
      TextView paramEnglishName = ViewBindings.findChildViewById(rootView, id);
      if (paramEnglishName == null) {
        break missingId;
      }

      id = R.id.param_fuel;
      LinearLayout paramFuel = ViewBindings.findChildViewById(rootView, id);
      if (paramFuel == null) {
        break missingId;
      }

      id = R.id.param_fuel_img;
      ImageView paramFuelImg = ViewBindings.findChildViewById(rootView, id);
      if (paramFuelImg == null) {
        break missingId;
      }

      id = R.id.param_fuel_name;
      TextView paramFuelName = ViewBindings.findChildViewById(rootView, id);
      if (paramFuelName == null) {
        break missingId;
      }

      id = R.id.param_help;
      LinearLayout paramHelp = ViewBindings.findChildViewById(rootView, id);
      if (paramHelp == null) {
        break missingId;
      }

      id = R.id.param_help_img;
      ImageView paramHelpImg = ViewBindings.findChildViewById(rootView, id);
      if (paramHelpImg == null) {
        break missingId;
      }

      id = R.id.param_help_name;
      TextView paramHelpName = ViewBindings.findChildViewById(rootView, id);
      if (paramHelpName == null) {
        break missingId;
      }

      // Example of the ordering deep in the list: a layout lacking only param_index_img passes
      // every lookup up to and including param_index, then stops at param_index_img.
      id = R.id.param_index;
      LinearLayout paramIndex = ViewBindings.findChildViewById(rootView, id);
      if (paramIndex == null) {
        break missingId;
      }

      id = R.id.param_index_img;
      ImageView paramIndexImg = ViewBindings.findChildViewById(rootView, id);
      if (paramIndexImg == null) {
        break missingId;
      }

      id = R.id.param_index_name;
      TextView paramIndexName = ViewBindings.findChildViewById(rootView, id);
      if (paramIndexName == null) {
        break missingId;
      }

      id = R.id.param_meet;
      LinearLayout paramMeet = ViewBindings.findChildViewById(rootView, id);
      if (paramMeet == null) {
        break missingId;
      }

      id = R.id.param_meet_img;
      ImageView paramMeetImg = ViewBindings.findChildViewById(rootView, id);
      if (paramMeetImg == null) {
        break missingId;
      }

      id = R.id.param_meet_name;
      TextView paramMeetName = ViewBindings.findChildViewById(rootView, id);
      if (paramMeetName == null) {
        break missingId;
      }

      id = R.id.param_nobaggage;
      LinearLayout paramNobaggage = ViewBindings.findChildViewById(rootView, id);
      if (paramNobaggage == null) {
        break missingId;
      }

      id = R.id.param_nobaggage_img;
      ImageView paramNobaggageImg = ViewBindings.findChildViewById(rootView, id);
      if (paramNobaggageImg == null) {
        break missingId;
      }

      id = R.id.param_nobaggage_name;
      TextView paramNobaggageName = ViewBindings.findChildViewById(rootView, id);
      if (paramNobaggageName == null) {
        break missingId;
      }

      id = R.id.param_nosmoking;
      LinearLayout paramNosmoking = ViewBindings.findChildViewById(rootView, id);
      if (paramNosmoking == null) {
        break missingId;
      }

      id = R.id.param_nosmoking_img;
      ImageView paramNosmokingImg = ViewBindings.findChildViewById(rootView, id);
      if (paramNosmokingImg == null) {
        break missingId;
      }

      id = R.id.param_nosmoking_name;
      TextView paramNosmokingName = ViewBindings.findChildViewById(rootView, id);
      if (paramNosmokingName == null) {
        break missingId;
      }

      id = R.id.param_novolume;
      LinearLayout paramNovolume = ViewBindings.findChildViewById(rootView, id);
      if (paramNovolume == null) {
        break missingId;
      }

      id = R.id.param_novolume_img;
      ImageView paramNovolumeImg = ViewBindings.findChildViewById(rootView, id);
      if (paramNovolumeImg == null) {
        break missingId;
      }

      id = R.id.param_novolume_name;
      TextView paramNovolumeName = ViewBindings.findChildViewById(rootView, id);
      if (paramNovolumeName == null) {
        break missingId;
      }

      id = R.id.param_other;
      LinearLayout paramOther = ViewBindings.findChildViewById(rootView, id);
      if (paramOther == null) {
        break missingId;
      }

      id = R.id.param_other_img;
      ImageView paramOtherImg = ViewBindings.findChildViewById(rootView, id);
      if (paramOtherImg == null) {
        break missingId;
      }

      id = R.id.param_other_name;
      TextView paramOtherName = ViewBindings.findChildViewById(rootView, id);
      if (paramOtherName == null) {
        break missingId;
      }

      id = R.id.param_pay;
      LinearLayout paramPay = ViewBindings.findChildViewById(rootView, id);
      if (paramPay == null) {
        break missingId;
      }

      id = R.id.param_pay_img;
      ImageView paramPayImg = ViewBindings.findChildViewById(rootView, id);
      if (paramPayImg == null) {
        break missingId;
      }

      id = R.id.param_pay_name;
      TextView paramPayName = ViewBindings.findChildViewById(rootView, id);
      if (paramPayName == null) {
        break missingId;
      }

      id = R.id.param_pred;
      LinearLayout paramPred = ViewBindings.findChildViewById(rootView, id);
      if (paramPred == null) {
        break missingId;
      }

      id = R.id.param_pred_img;
      ImageView paramPredImg = ViewBindings.findChildViewById(rootView, id);
      if (paramPredImg == null) {
        break missingId;
      }

      id = R.id.param_pred_name;
      TextView paramPredName = ViewBindings.findChildViewById(rootView, id);
      if (paramPredName == null) {
        break missingId;
      }

      id = R.id.param_provoda;
      LinearLayout paramProvoda = ViewBindings.findChildViewById(rootView, id);
      if (paramProvoda == null) {
        break missingId;
      }

      id = R.id.param_provoda_img;
      ImageView paramProvodaImg = ViewBindings.findChildViewById(rootView, id);
      if (paramProvodaImg == null) {
        break missingId;
      }

      id = R.id.param_provoda_name;
      TextView paramProvodaName = ViewBindings.findChildViewById(rootView, id);
      if (paramProvodaName == null) {
        break missingId;
      }

      id = R.id.param_pump;
      LinearLayout paramPump = ViewBindings.findChildViewById(rootView, id);
      if (paramPump == null) {
        break missingId;
      }

      id = R.id.param_pump_img;
      ImageView paramPumpImg = ViewBindings.findChildViewById(rootView, id);
      if (paramPumpImg == null) {
        break missingId;
      }

      id = R.id.param_pump_name;
      TextView paramPumpName = ViewBindings.findChildViewById(rootView, id);
      if (paramPumpName == null) {
        break missingId;
      }

      id = R.id.param_remark;
      LinearLayout paramRemark = ViewBindings.findChildViewById(rootView, id);
      if (paramRemark == null) {
        break missingId;
      }

      id = R.id.param_remark_img;
      ImageView paramRemarkImg = ViewBindings.findChildViewById(rootView, id);
      if (paramRemarkImg == null) {
        break missingId;
      }

      id = R.id.param_remark_name;
      TextView paramRemarkName = ViewBindings.findChildViewById(rootView, id);
      if (paramRemarkName == null) {
        break missingId;
      }

      id = R.id.param_smoking;
      LinearLayout paramSmoking = ViewBindings.findChildViewById(rootView, id);
      if (paramSmoking == null) {
        break missingId;
      }

      id = R.id.param_smoking_img;
      ImageView paramSmokingImg = ViewBindings.findChildViewById(rootView, id);
      if (paramSmokingImg == null) {
        break missingId;
      }

      id = R.id.param_smoking_name;
      TextView paramSmokingName = ViewBindings.findChildViewById(rootView, id);
      if (paramSmokingName == null) {
        break missingId;
      }

      id = R.id.param_talon;
      LinearLayout paramTalon = ViewBindings.findChildViewById(rootView, id);
      if (paramTalon == null) {
        break missingId;
      }

      id = R.id.param_talon_img;
      ImageView paramTalonImg = ViewBindings.findChildViewById(rootView, id);
      if (paramTalonImg == null) {
        break missingId;
      }

      id = R.id.param_talon_name;
      TextView paramTalonName = ViewBindings.findChildViewById(rootView, id);
      if (paramTalonName == null) {
        break missingId;
      }

      id = R.id.param_taximeter;
      LinearLayout paramTaximeter = ViewBindings.findChildViewById(rootView, id);
      if (paramTaximeter == null) {
        break missingId;
      }

      id = R.id.param_taximeter_img;
      ImageView paramTaximeterImg = ViewBindings.findChildViewById(rootView, id);
      if (paramTaximeterImg == null) {
        break missingId;
      }

      id = R.id.param_taximeter_name;
      TextView paramTaximeterName = ViewBindings.findChildViewById(rootView, id);
      if (paramTaximeterName == null) {
        break missingId;
      }

      id = R.id.param_terminal;
      LinearLayout paramTerminal = ViewBindings.findChildViewById(rootView, id);
      if (paramTerminal == null) {
        break missingId;
      }

      id = R.id.param_terminal_img;
      ImageView paramTerminalImg = ViewBindings.findChildViewById(rootView, id);
      if (paramTerminalImg == null) {
        break missingId;
      }

      id = R.id.param_terminal_name;
      TextView paramTerminalName = ViewBindings.findChildViewById(rootView, id);
      if (paramTerminalName == null) {
        break missingId;
      }

      id = R.id.param_towing;
      LinearLayout paramTowing = ViewBindings.findChildViewById(rootView, id);
      if (paramTowing == null) {
        break missingId;
      }

      id = R.id.param_towing_img;
      ImageView paramTowingImg = ViewBindings.findChildViewById(rootView, id);
      if (paramTowingImg == null) {
        break missingId;
      }

      id = R.id.param_towing_name;
      TextView paramTowingName = ViewBindings.findChildViewById(rootView, id);
      if (paramTowingName == null) {
        break missingId;
      }

      id = R.id.param_universal;
      LinearLayout paramUniversal = ViewBindings.findChildViewById(rootView, id);
      if (paramUniversal == null) {
        break missingId;
      }

      id = R.id.param_universal_img;
      ImageView paramUniversalImg = ViewBindings.findChildViewById(rootView, id);
      if (paramUniversalImg == null) {
        break missingId;
      }

      id = R.id.param_universal_name;
      TextView paramUniversalName = ViewBindings.findChildViewById(rootView, id);
      if (paramUniversalName == null) {
        break missingId;
      }

      // universalbig is checked after all three universal ids, because the shorter name sorts
      // first.
      id = R.id.param_universalbig;
      LinearLayout paramUniversalbig = ViewBindings.findChildViewById(rootView, id);
      if (paramUniversalbig == null) {
        break missingId;
      }

      id = R.id.param_universalbig_img;
      ImageView paramUniversalbigImg = ViewBindings.findChildViewById(rootView, id);
      if (paramUniversalbigImg == null) {
        break missingId;
      }

      id = R.id.param_universalbig_name;
      TextView paramUniversalbigName = ViewBindings.findChildViewById(rootView, id);
      if (paramUniversalbigName == null) {
        break missingId;
      }

      id = R.id.param_wagon;
      LinearLayout paramWagon = ViewBindings.findChildViewById(rootView, id);
      if (paramWagon == null) {
        break missingId;
      }

      id = R.id.param_wagon_img;
      ImageView paramWagonImg = ViewBindings.findChildViewById(rootView, id);
      if (paramWagonImg == null) {
        break missingId;
      }

      id = R.id.param_wagon_name;
      TextView paramWagonName = ViewBindings.findChildViewById(rootView, id);
      if (paramWagonName == null) {
        break missingId;
      }

      id = R.id.param_wagonbig;
      LinearLayout paramWagonbig = ViewBindings.findChildViewById(rootView, id);
      if (paramWagonbig == null) {
        break missingId;
      }

      id = R.id.param_wagonbig_img;
      ImageView paramWagonbigImg = ViewBindings.findChildViewById(rootView, id);
      if (paramWagonbigImg == null) {
        break missingId;
      }

      id = R.id.param_wagonbig_name;
      TextView paramWagonbigName = ViewBindings.findChildViewById(rootView, id);
      if (paramWagonbigName == null) {
        break missingId;
      }

      // The final triple. The layout must provide param_wagonmax, param_wagonmax_img and
      // param_wagonmax_name, in addition to every earlier id.
      id = R.id.param_wagonmax;
      LinearLayout paramWagonmax = ViewBindings.findChildViewById(rootView, id);
      if (paramWagonmax == null) {
        break missingId;
      }

      id = R.id.param_wagonmax_img;
      ImageView paramWagonmaxImg = ViewBindings.findChildViewById(rootView, id);
      if (paramWagonmaxImg == null) {
        break missingId;
      }

      // Last param lookup. After it, every container, image and name local is non-null.
      id = R.id.param_wagonmax_name;
      TextView paramWagonmaxName = ViewBindings.findChildViewById(rootView, id);
      if (paramWagonmaxName == null) {
        break missingId;
      }

      // No lookup: the root itself is cast. Because this line comes after the param lookups, a
      // root that is not a RelativeLayout but holds every earlier id passes all lookups up to here
      // and then throws ClassCastException, never the missing-view NullPointerException.
      RelativeLayout rl = (RelativeLayout) rootView;

      // Row lookups come after the rl cast, so a root of the wrong class fails before any row id
      // is checked.
      id = R.id.row1;
      LinearLayout row1 = ViewBindings.findChildViewById(rootView, id);
      if (row1 == null) {
        break missingId;
      }

      // Second row lookup, for row10, matching the string order of the declarations.
      id = R.id.row10;
      LinearLayout row10 = ViewBindings.findChildViewById(rootView, id);
      if (row10 == null) {
        break missingId;
      }

      id = R.id.row2;
      LinearLayout row2 = ViewBindings.findChildViewById(rootView, id);
      if (row2 == null) {
        break missingId;
      }

      id = R.id.row3;
      LinearLayout row3 = ViewBindings.findChildViewById(rootView, id);
      if (row3 == null) {
        break missingId;
      }

      id = R.id.row4;
      LinearLayout row4 = ViewBindings.findChildViewById(rootView, id);
      if (row4 == null) {
        break missingId;
      }

      id = R.id.row5;
      LinearLayout row5 = ViewBindings.findChildViewById(rootView, id);
      if (row5 == null) {
        break missingId;
      }

      id = R.id.row6;
      LinearLayout row6 = ViewBindings.findChildViewById(rootView, id);
      if (row6 == null) {
        break missingId;
      }

      id = R.id.row7;
      LinearLayout row7 = ViewBindings.findChildViewById(rootView, id);
      if (row7 == null) {
        break missingId;
      }

      id = R.id.row8;
      LinearLayout row8 = ViewBindings.findChildViewById(rootView, id);
      if (row8 == null) {
        break missingId;
      }

      id = R.id.row9;
      LinearLayout row9 = ViewBindings.findChildViewById(rootView, id);
      if (row9 == null) {
        break missingId;
      }

      // The four start ids are checked in the order center, left, right, row.
      id = R.id.start_center;
      LinearLayout startCenter = ViewBindings.findChildViewById(rootView, id);
      if (startCenter == null) {
        break missingId;
      }

      id = R.id.start_left;
      LinearLayout startLeft = ViewBindings.findChildViewById(rootView, id);
      if (startLeft == null) {
        break missingId;
      }

      id = R.id.start_right;
      LinearLayout startRight = ViewBindings.findChildViewById(rootView, id);
      if (startRight == null) {
        break missingId;
      }

      // Last of the start group. The zakaz pairs follow.
      id = R.id.start_row;
      LinearLayout startRow = ViewBindings.findChildViewById(rootView, id);
      if (startRow == null) {
        break missingId;
      }

      // The pairs are checked in the order date, podacha, sota, with the image before the info in
      // each pair.
      id = R.id.zakaz_date_image;
      ImageView zakazDateImage = ViewBindings.findChildViewById(rootView, id);
      if (zakazDateImage == null) {
        break missingId;
      }

      id = R.id.zakaz_date_info;
      TextView zakazDateInfo = ViewBindings.findChildViewById(rootView, id);
      if (zakazDateInfo == null) {
        break missingId;
      }

      id = R.id.zakaz_podacha_image;
      ImageView zakazPodachaImage = ViewBindings.findChildViewById(rootView, id);
      if (zakazPodachaImage == null) {
        break missingId;
      }

      id = R.id.zakaz_podacha_info;
      TextView zakazPodachaInfo = ViewBindings.findChildViewById(rootView, id);
      if (zakazPodachaInfo == null) {
        break missingId;
      }

      id = R.id.zakaz_sota_image;
      ImageView zakazSotaImage = ViewBindings.findChildViewById(rootView, id);
      if (zakazSotaImage == null) {
        break missingId;
      }

      // Final lookup. If it succeeds, control reaches the return and never the exception after the
      // block.
      id = R.id.zakaz_sota_info;
      TextView zakazSotaInfo = ViewBindings.findChildViewById(rootView, id);
      if (zakazSotaInfo == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so each argument is non-null. The root is cast
      // again, and both that cast and rl refer to the same object. Arguments follow the
      // constructor's parameter order exactly.
      return new RowZakazLayoutViewBinding((RelativeLayout) rootView, listImageBottom1,
          listImageBottom10, listImageBottom2, listImageBottom3, listImageBottom4,
          listImageBottom5, listImageBottom6, listImageBottom7, listImageBottom8,
          listImageBottom9, listImageCenter1, listImageCenter10, listImageCenter2,
          listImageCenter3, listImageCenter4, listImageCenter5, listImageCenter6,
          listImageCenter7, listImageCenter8, listImageCenter9, listImageTop1, listImageTop10,
          listImageTop2, listImageTop3, listImageTop4, listImageTop5, listImageTop6, listImageTop7,
          listImageTop8, listImageTop9, listName1, listName10, listName2, listName3, listName4,
          listName5, listName6, listName7, listName8, listName9, mainTitle, mainTitleRow,
          paramAnimals, paramAnimalsImg, paramAnimalsName, paramBaby, paramBabyImg, paramBabyName,
          paramBaggage, paramBaggageImg, paramBaggageName, paramBonus, paramBonusImg,
          paramBonusName, paramCaption, paramCaptionImg, paramCaptionName, paramCard, paramCardImg,
          paramCardName, paramChek, paramChekImg, paramChekName, paramConditioner,
          paramConditionerImg, paramConditionerName, paramCourier, paramCourierImg,
          paramCourierName, paramDriver, paramDriverImg, paramDriverName, paramElectric,
          paramElectricImg, paramElectricName, paramEnglish, paramEnglishImg, paramEnglishName,
          paramFuel, paramFuelImg, paramFuelName, paramHelp, paramHelpImg, paramHelpName,
          paramIndex, paramIndexImg, paramIndexName, paramMeet, paramMeetImg, paramMeetName,
          paramNobaggage, paramNobaggageImg, paramNobaggageName, paramNosmoking,
          paramNosmokingImg, paramNosmokingName, paramNovolume, paramNovolumeImg,
          paramNovolumeName, paramOther, paramOtherImg, paramOtherName, paramPay, paramPayImg,
          paramPayName, paramPred, paramPredImg, paramPredName, paramProvoda, paramProvodaImg,
          paramProvodaName, paramPump, paramPumpImg, paramPumpName, paramRemark, paramRemarkImg,
          paramRemarkName, paramSmoking, paramSmokingImg, paramSmokingName, paramTalon,
          paramTalonImg, paramTalonName, paramTaximeter, paramTaximeterImg, paramTaximeterName,
          paramTerminal, paramTerminalImg, paramTerminalName, paramTowing, paramTowingImg,
          paramTowingName, paramUniversal, paramUniversalImg, paramUniversalName,
          paramUniversalbig, paramUniversalbigImg, paramUniversalbigName, paramWagon,
          paramWagonImg, paramWagonName, paramWagonbig, paramWagonbigImg, paramWagonbigName,
          paramWagonmax, paramWagonmaxImg, paramWagonmaxName, rl, row1, row10, row2, row3, row4,
          row5, row6, row7, row8, row9, startCenter, startLeft, startRight, startRow,
          zakazDateImage, zakazDateInfo, zakazPodachaImage, zakazPodachaInfo, zakazSotaImage,
          zakazSotaInfo);
    }
    // Runs only after a break out of the block. getResourceName returns the package:type/entry
    // form, for example ending in id/row5 when row5 was the first absent view, which makes the
    // message readable without mapping numbers back to names.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown explicitly rather than from a dereference, so the stack trace points at bind, and the
    // message names the first id found missing in check order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
