/*
 * Binds the user profile layout activity_user_info. inflate builds the tree and hands its root to
 * bind. bind first takes the root itself as activityUserInfo, then looks up eleven required
 * children by id in a fixed order. If all eleven are found, it passes them with the root to the
 * private constructor; otherwise it throws a NullPointerException naming the first id that was
 * missing. Every public field is therefore non-null on any instance.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;
import com.wangxiao.baselib.views.TopBarView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView and getRoot(): bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final LinearLayout activityUserInfo;

  @NonNull
  public final LinearLayout linSex;

  @NonNull
  public final LinearLayout linUserAvatar;

  @NonNull
  public final LinearLayout linUserinfoMobile;

  @NonNull
  public final LinearLayout linUserinfoNickname;

  @NonNull
  public final LinearLayout linUserinfoPassword;

  @NonNull
  public final LinearLayout llDeleteAccount;

  @NonNull
  public final TopBarView topBar;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvUserinfoMobile;

  @NonNull
  public final TextView tvUserinfoNickname;

  @NonNull
  public final CircleImageView userAvatar;

  /**
   * Private; bind is the only caller and calls it only after all eleven lookups succeed.
   */
  private ActivityUserInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityUserInfo, @NonNull LinearLayout linSex,
      @NonNull LinearLayout linUserAvatar, @NonNull LinearLayout linUserinfoMobile,
      @NonNull LinearLayout linUserinfoNickname, @NonNull LinearLayout linUserinfoPassword,
      @NonNull LinearLayout llDeleteAccount, @NonNull TopBarView topBar, @NonNull TextView tvSex,
      @NonNull TextView tvUserinfoMobile, @NonNull TextView tvUserinfoNickname,
      @NonNull CircleImageView userAvatar) {
    this.rootView = rootView;
    this.activityUserInfo = activityUserInfo;
    this.linSex = linSex;
    this.linUserAvatar = linUserAvatar;
    this.linUserinfoMobile = linUserinfoMobile;
    this.linUserinfoNickname = linUserinfoNickname;
    this.linUserinfoPassword = linUserinfoPassword;
    this.llDeleteAccount = llDeleteAccount;
    this.topBar = topBar;
    this.tvSex = tvSex;
    this.tvUserinfoMobile = tvUserinfoMobile;
    this.tvUserinfoNickname = tvUserinfoNickname;
    this.userAvatar = userAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_ attributes yield no LayoutParams until a caller
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout root itself, which bind
    // expects; a given parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    // A true flag with a null parent cannot work, because addView is then called on that parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a LinearLayout root; findViewById searches its whole subtree, so the eleven children
   * may be nested at any depth.
   */
  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one leaves the block
    // with its id, which is reported in the exception.

    LinearLayout activityUserInfo = (LinearLayout) rootView;

    // The root has already been cast above, so a root of the wrong type fails with
    // ClassCastException before any id is checked.
    int id;
    // A failed check breaks out of this labeled block with id still set to the view just looked
    // up, which skips the return and reaches the throw.
    missingId: {
      id = R.id.lin_sex;
      LinearLayout linSex = rootView.findViewById(id);
      if (linSex == null) {
        break missingId;
      }

      id = R.id.lin_user_avatar;
      LinearLayout linUserAvatar = rootView.findViewById(id);
      if (linUserAvatar == null) {
        break missingId;
      }

      id = R.id.lin_userinfo_mobile;
      LinearLayout linUserinfoMobile = rootView.findViewById(id);
      if (linUserinfoMobile == null) {
        break missingId;
      }

      id = R.id.lin_userinfo_nickname;
      LinearLayout linUserinfoNickname = rootView.findViewById(id);
      if (linUserinfoNickname == null) {
        break missingId;
      }

      id = R.id.lin_userinfo_password;
      LinearLayout linUserinfoPassword = rootView.findViewById(id);
      if (linUserinfoPassword == null) {
        break missingId;
      }

      id = R.id.ll_deleteAccount;
      LinearLayout llDeleteAccount = rootView.findViewById(id);
      if (llDeleteAccount == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopBarView topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = rootView.findViewById(id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_userinfo_mobile;
      TextView tvUserinfoMobile = rootView.findViewById(id);
      if (tvUserinfoMobile == null) {
        break missingId;
      }

      id = R.id.tv_userinfo_nickname;
      TextView tvUserinfoNickname = rootView.findViewById(id);
      if (tvUserinfoNickname == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      CircleImageView userAvatar = rootView.findViewById(id);
      if (userAvatar == null) {
        break missingId;
      }

      // The first two arguments are the same object, once as the private root and once as the
      // public activityUserInfo field.
      return new ActivityUserInfoBinding((LinearLayout) rootView, activityUserInfo, linSex,
          linUserAvatar, linUserinfoMobile, linUserinfoNickname, linUserinfoPassword, llDeleteAccount,
          topBar, tvSex, tvUserinfoMobile, tvUserinfoNickname, userAvatar);
    }
    // For example, if the six LinearLayout children are found but top_bar is not, id holds
    // R.id.top_bar and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
