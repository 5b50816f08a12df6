/*
 * Holds direct references to the views of the activity_edite_info layout so screen code can use
 * them as typed fields instead of calling findViewById. Both inflate overloads build the view tree
 * from that layout and pass its root to bind, and bind can also wrap a tree inflated elsewhere.
 * bind looks up every ID in a fixed order and builds an instance only after all of them resolve,
 * so each public field is non-null for the object's whole life. The root must be a LinearLayout,
 * because bind casts it without checking.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;
import com.wangxiao.baselib.views.TopBarView;

/**
 * Instances come only from bind through the private constructor, and every field is final, so a
 * binding never points at a missing view or changes its references after creation.
 */
public final class ActivityEditeInfoBinding implements ViewBinding {
  /**
   * The view handed to bind, exposed only through getRoot; all the public fields were found inside
   * this tree.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * addimg1 to addimg6 and img1 to img6 are twelve independent ImageView lookups; bind checks all
   * six addimg IDs before any img ID, so a layout missing one of each reports the addimg one.
   */
  @NonNull
  public final ImageView addimg1;

  @NonNull
  public final ImageView addimg2;

  @NonNull
  public final ImageView addimg3;

  @NonNull
  public final ImageView addimg4;

  @NonNull
  public final ImageView addimg5;

  @NonNull
  public final ImageView addimg6;

  /**
   * address, birthday, hobby, qq and weixin each come as a TextView, a RelativeLayout ending in
   * Layout and a third view; that third view is a TextView for address and birthday but an
   * EditText for hobby, qq and weixin.
   */
  @NonNull
  public final TextView address;

  @NonNull
  public final RelativeLayout addressLayout;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final TextView birthday;

  @NonNull
  public final RelativeLayout birthdayLayout;

  @NonNull
  public final TextView birthdayTv;

  @NonNull
  public final TextView hobby;

  @NonNull
  public final RelativeLayout hobbyLayout;

  /**
   * Typed EditText although its name ends in Tv, so callers can read and edit the entered text
   * through the EditText API without a cast.
   */
  @NonNull
  public final EditText hobbyTv;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView img4;

  @NonNull
  public final ImageView img5;

  @NonNull
  public final ImageView img6;

  @NonNull
  public final TextView name;

  @NonNull
  public final EditText nameTv;

  @NonNull
  public final TextView qq;

  @NonNull
  public final RelativeLayout qqLayout;

  @NonNull
  public final EditText qqNumber;

  /**
   * rbN, rbV and shrSex are three separate lookups by their own IDs; bind requires each one but
   * does not check how they are nested.
   */
  @NonNull
  public final RadioButton rbN;

  @NonNull
  public final RadioButton rbV;

  @NonNull
  public final TextView sex;

  @NonNull
  public final RadioGroup shrSex;

  @NonNull
  public final TextView speak;

  @NonNull
  public final Button speakBt;

  @NonNull
  public final ImageView speakStart;

  /**
   * bind verifies only that this ID resolves to a view that can be cast to TopBarView.
   */
  @NonNull
  public final TopBarView topTittle1;

  @NonNull
  public final TextView weixin;

  @NonNull
  public final RelativeLayout weixinLayout;

  @NonNull
  public final EditText weixinTv;

  /**
   * Private, so the only caller is bind, which has already null-checked every argument; it stores
   * the references and does no lookups.
   */
  private ActivityEditeInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView addimg1,
      @NonNull ImageView addimg2, @NonNull ImageView addimg3, @NonNull ImageView addimg4,
      @NonNull ImageView addimg5, @NonNull ImageView addimg6, @NonNull TextView address,
      @NonNull RelativeLayout addressLayout, @NonNull TextView addressTv, @NonNull TextView birthday,
      @NonNull RelativeLayout birthdayLayout, @NonNull TextView birthdayTv, @NonNull TextView hobby,
      @NonNull RelativeLayout hobbyLayout, @NonNull EditText hobbyTv, @NonNull ImageView img1,
      @NonNull ImageView img2, @NonNull ImageView img3, @NonNull ImageView img4,
      @NonNull ImageView img5, @NonNull ImageView img6, @NonNull TextView name,
      @NonNull EditText nameTv, @NonNull TextView qq, @NonNull RelativeLayout qqLayout,
      @NonNull EditText qqNumber, @NonNull RadioButton rbN, @NonNull RadioButton rbV,
      @NonNull TextView sex, @NonNull RadioGroup shrSex, @NonNull TextView speak,
      @NonNull Button speakBt, @NonNull ImageView speakStart, @NonNull TopBarView topTittle1,
      @NonNull TextView weixin, @NonNull RelativeLayout weixinLayout, @NonNull EditText weixinTv) {
    this.rootView = rootView;
    this.addimg1 = addimg1;
    this.addimg2 = addimg2;
    this.addimg3 = addimg3;
    this.addimg4 = addimg4;
    this.addimg5 = addimg5;
    this.addimg6 = addimg6;
    this.address = address;
    this.addressLayout = addressLayout;
    this.addressTv = addressTv;
    this.birthday = birthday;
    this.birthdayLayout = birthdayLayout;
    this.birthdayTv = birthdayTv;
    this.hobby = hobby;
    this.hobbyLayout = hobbyLayout;
    this.hobbyTv = hobbyTv;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.img5 = img5;
    this.img6 = img6;
    this.name = name;
    this.nameTv = nameTv;
    this.qq = qq;
    this.qqLayout = qqLayout;
    this.qqNumber = qqNumber;
    this.rbN = rbN;
    this.rbV = rbV;
    this.sex = sex;
    this.shrSex = shrSex;
    this.speak = speak;
    this.speakBt = speakBt;
    this.speakStart = speakStart;
    this.topTittle1 = topTittle1;
    this.weixin = weixin;
    this.weixinLayout = weixinLayout;
    this.weixinTv = weixinTv;
  }

  /**
   * Returns the LinearLayout bind received, narrower than the View that ViewBinding declares, so
   * callers get LinearLayout methods without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout parameters declared on the root in XML are not turned into
   * LayoutParams; the caller attaches the result, for example with setContentView(getRoot()).
   */
  @NonNull
  public static ActivityEditeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent serves two purposes: the inflater builds the root's LayoutParams from it, and it
   * receives the root when attachToParent is true; attachToParent true with a null parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static ActivityEditeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout's own root rather than parent,
    // which is the view bind must receive.
    View root = inflater.inflate(R.layout.activity_edite_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Assigns id before each lookup, so when a lookup returns null the break leaves id naming that
   * view. Example: if addimg1 to addimg5 resolve but addimg6 does not, id holds R.id.addimg6 when
   * the block exits, and the exception message carries that resource name. Control reaches the
   * constructor only after all 37 lookups succeed.
   */
  @NonNull
  public static ActivityEditeInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.addimg1;
      // findViewById searches rootView and everything below it; the result is cast to the declared
      // type on assignment, so a view of another class under this ID throws ClassCastException
      // instead of reaching the null check.
      ImageView addimg1 = rootView.findViewById(id);
      if (addimg1 == null) {
        break missingId;
      }

      id = R.id.addimg2;
      ImageView addimg2 = rootView.findViewById(id);
      if (addimg2 == null) {
        break missingId;
      }

      id = R.id.addimg3;
      ImageView addimg3 = rootView.findViewById(id);
      if (addimg3 == null) {
        break missingId;
      }

      id = R.id.addimg4;
      ImageView addimg4 = rootView.findViewById(id);
      if (addimg4 == null) {
        break missingId;
      }

      id = R.id.addimg5;
      ImageView addimg5 = rootView.findViewById(id);
      if (addimg5 == null) {
        break missingId;
      }

      id = R.id.addimg6;
      ImageView addimg6 = rootView.findViewById(id);
      if (addimg6 == null) {
        break missingId;
      }

      id = R.id.address;
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.address_layout;
      RelativeLayout addressLayout = rootView.findViewById(id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.address_tv;
      TextView addressTv = rootView.findViewById(id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.birthday;
      TextView birthday = rootView.findViewById(id);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.birthday_layout;
      RelativeLayout birthdayLayout = rootView.findViewById(id);
      if (birthdayLayout == null) {
        break missingId;
      }

      id = R.id.birthday_tv;
      TextView birthdayTv = rootView.findViewById(id);
      if (birthdayTv == null) {
        break missingId;
      }

      id = R.id.hobby;
      TextView hobby = rootView.findViewById(id);
      if (hobby == null) {
        break missingId;
      }

      id = R.id.hobby_layout;
      RelativeLayout hobbyLayout = rootView.findViewById(id);
      if (hobbyLayout == null) {
        break missingId;
      }

      id = R.id.hobby_tv;
      // First EditText lookup: if hobby_tv names a plain TextView, the cast fails here with
      // ClassCastException rather than being reported as missing.
      EditText hobbyTv = rootView.findViewById(id);
      if (hobbyTv == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = rootView.findViewById(id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = rootView.findViewById(id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView img3 = rootView.findViewById(id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img4;
      ImageView img4 = rootView.findViewById(id);
      if (img4 == null) {
        break missingId;
      }

      id = R.id.img5;
      ImageView img5 = rootView.findViewById(id);
      if (img5 == null) {
        break missingId;
      }

      id = R.id.img6;
      ImageView img6 = rootView.findViewById(id);
      if (img6 == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_tv;
      EditText nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.qq;
      TextView qq = rootView.findViewById(id);
      if (qq == null) {
        break missingId;
      }

      id = R.id.qq_layout;
      RelativeLayout qqLayout = rootView.findViewById(id);
      if (qqLayout == null) {
        break missingId;
      }

      id = R.id.qq_number;
      EditText qqNumber = rootView.findViewById(id);
      if (qqNumber == null) {
        break missingId;
      }

      id = R.id.rb_n;
      RadioButton rbN = rootView.findViewById(id);
      if (rbN == null) {
        break missingId;
      }

      id = R.id.rb_v;
      RadioButton rbV = rootView.findViewById(id);
      if (rbV == null) {
        break missingId;
      }

      id = R.id.sex;
      TextView sex = rootView.findViewById(id);
      if (sex == null) {
        break missingId;
      }

      id = R.id.shrSex;
      RadioGroup shrSex = rootView.findViewById(id);
      if (shrSex == null) {
        break missingId;
      }

      id = R.id.speak;
      TextView speak = rootView.findViewById(id);
      if (speak == null) {
        break missingId;
      }

      id = R.id.speak_bt;
      Button speakBt = rootView.findViewById(id);
      if (speakBt == null) {
        break missingId;
      }

      id = R.id.speak_start;
      ImageView speakStart = rootView.findViewById(id);
      if (speakStart == null) {
        break missingId;
      }

      id = R.id.top_tittle1;
      TopBarView topTittle1 = rootView.findViewById(id);
      if (topTittle1 == null) {
        break missingId;
      }

      id = R.id.weixin;
      TextView weixin = rootView.findViewById(id);
      if (weixin == null) {
        break missingId;
      }

      id = R.id.weixin_layout;
      RelativeLayout weixinLayout = rootView.findViewById(id);
      if (weixinLayout == null) {
        break missingId;
      }

      id = R.id.weixin_tv;
      EditText weixinTv = rootView.findViewById(id);
      if (weixinTv == null) {
        break missingId;
      }

      // The cast of rootView is unchecked, so a root that is not a LinearLayout throws
      // ClassCastException here, after every child lookup has passed.
      return new ActivityEditeInfoBinding((LinearLayout) rootView, addimg1, addimg2, addimg3,
          addimg4, addimg5, addimg6, address, addressLayout, addressTv, birthday, birthdayLayout,
          birthdayTv, hobby, hobbyLayout, hobbyTv, img1, img2, img3, img4, img5, img6, name, nameTv,
          qq, qqLayout, qqNumber, rbN, rbV, sex, shrSex, speak, speakBt, speakStart, topTittle1,
          weixin, weixinLayout, weixinTv);
    }
    // getResourceName turns the int ID into its full package:type/entry name so the message is
    // readable; it throws Resources.NotFoundException if the ID is unknown to rootView's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing catches this, so a mismatched layout fails at the bind or inflate call instead of
    // later on a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
