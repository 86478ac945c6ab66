/*
 * Binds the home screen's user-info section: an ad slot, the avatar and account status, and a
 * three-column grid of menu entries. onCreateViewHolder caches the first parent's context.
 * onBindViewHolder reads that context back as a FragmentActivity, both to decide whether the ad
 * can load and to build the menu grid. Account text comes from the bound SectionUserInfo, while
 * VIP state and the VIP feature switch come from the UserSession and AppConfig singletons.
 * showAdPlaceholder is the shared fallback whenever the ad image is not requested.
 */
package com.home.presenter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.leanback.widget.Presenter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.activity.ActivityUtils;
import com.ads.AdParser;
import com.c.data.Me;
import com.c.data.RightMenu;
import com.c.data.SectionUserInfo;
import com.c.data.StaticImage;
import com.c.leanback.ui.ScaleConstraintLayout;
import com.c.marketing.base.ItemInfo;
import com.click.ClickUtils;
import com.jalderen.limit.AppConfig;
import com.jalderen.limit.MenuConfig;
import com.jalderen.limit.UserSession;
import com.datetime.DateUtils;
import com.fenlenia.SpacingItemDecoration;
import com.dimension.DimensionUtils;
import com.util.StringResources;
import com.network.ImageViewLoader;
import kotlin.jvm.internal.Intrinsics;
import com.tormedex.tvd1.R;
import coil.ImageLoader;
import coil.Coil;
import com.Q1.RightMenuAdapter;
import coil.request.ImageRequest;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import com.color.ColorUtils;

public final class UserInfoPresenter extends Presenter {

    /**
     * Set from the first parent in onCreateViewHolder and never replaced there. Bind casts it to
     * FragmentActivity, so that parent's context must be one or the cast throws.
     */
    @Nullable
    public Context context;

    @Override
    public void onBindViewHolder(@NotNull ViewHolder viewHolder, @NotNull Object item) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(item, "item");
        if (item instanceof SectionUserInfo) {
            UserInfoViewHolder holder = (UserInfoViewHolder) viewHolder;
            SectionUserInfo itemUserInfo = (SectionUserInfo) item;
            String adPlace = itemUserInfo.getAdPlace();
            Context curContext = context;
            // A null context and an inactive activity both fall back to the placeholder before any
            // ad parsing happens.
            FragmentActivity activity = curContext != null ? (FragmentActivity) curContext : null;
            if (activity == null) {
                // 广告加载不出来的占位图
                showAdPlaceholder(holder);
            } else if (!ActivityUtils.isActive(activity)) {
                showAdPlaceholder(holder);
            } else {
                AdParser adParser = AdParser.instance;
                // A null result from AdParser for this ad place also leads to the placeholder;
                // otherwise the ad image is requested through Coil.
                ItemInfo merge = AdParser.parse(adPlace);
                if (merge == null) {
                    showAdPlaceholder(holder);
                } else {
                    String url = merge.linkUrl();
                    ImageView adImg = holder.adImage;
                    StaticImage staticImg = merge.imageStatic();
                    Context context = adImg.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "context");
                    ImageLoader load = Coil.imageLoader(context);
                    Context context2 = adImg.getContext();
                    Intrinsics.checkNotNullExpressionValue(context2, "context");
                    ImageRequest.Builder imageRequest = new ImageRequest.Builder(context2);
                    imageRequest.data(staticImg.imageUrl());
                    imageRequest.target(adImg);
                    // The image group and index travel as request headers alongside the image URL.
                    imageRequest.addHeader("group", staticImg.getImageGroup());
                    imageRequest.addHeader("imageIndex", staticImg.imageIndex());
                    // CardLoadListener receives the presenter, the holder (passed twice), the
                    // parsed ad, the activity and its link URL. What happens when the load
                    // finishes is decided there.
                    imageRequest.listener(new CardLoadListener(this, holder, holder, merge, activity, url));
                    ImageRequest req = imageRequest.build();
                    load.enqueue(req);
                }
            }

            Me avatarInfo = itemUserInfo.getUserInfo();
            // The user area gets its click handler on every bind, whatever happened with the ad.
            ClickUtils.setDebouncedClick(holder.userLayout, 0L, VipOrLoginClickHandler.INSTANCE, 1);

            ImageView imageAvatar = holder.avatarImage;
            String strAvatar = avatarInfo.getAvatar();
            // A null avatar becomes an empty string, so a request is still issued, and the logo
            // states set below cover the image that cannot load.
            if (strAvatar == null) {
                strAvatar = "";
            }
            Context context3 = imageAvatar.getContext();
            Intrinsics.checkNotNullExpressionValue(context3, "context");
            ImageLoader load2 = Coil.imageLoader(context3);
            Uri p = Uri.parse(strAvatar);
            Intrinsics.checkNotNullExpressionValue(p, "parse(this)");
            ImageViewLoader.uriToPath(p);
            Context context4 = imageAvatar.getContext();
            Intrinsics.checkNotNullExpressionValue(context4, "context");
            ImageRequest.Builder imageRequest2 = new ImageRequest.Builder(context4);
            imageRequest2.data(strAvatar);
            imageRequest2.target(imageAvatar);
            // The app logo serves as placeholder, error and fallback image, so the avatar slot
            // shows it while loading or when no image can be shown.
            imageRequest2.placeholder(R.mipmap.appm_logo);
            imageRequest2.error(R.mipmap.appm_logo);
            imageRequest2.fallback(R.mipmap.appm_logo);
            ImageRequest req2 = imageRequest2.build();
            load2.enqueue(req2);

            Me userInfo = (Me) avatarInfo;
            // Three states follow: signed in with an active VIP, signed in without one, and signed
            // out. The VIP checks read UserSession rather than the bound Me, so the badge and
            // expiry text follow the current session.
            if (userInfo.isSignedIn()) {
                holder.nameText.setText(userInfo.getNickname());
                TextView vipText = holder.vipText;
                // 0 is View.VISIBLE and 8 is View.GONE, so the badge shows only while the
                // session's VIP is active.
                int i = UserSession.instance.isVipActive() ? 0 : 8;
                vipText.setVisibility(i);
                vipText.setText(userInfo.getVip().getTypeName());
                if (UserSession.instance.isVipActive()) {
                    holder.loginButton.setVisibility(8);
                    TextView exerciseText = holder.exerciseText;
                    // Date reads getEndTime as epoch milliseconds. DateUtils prints it as
                    // yyyy-MM-dd in its default zone, and the result is substituted into the
                    // expiry sentence.
                    String format = String.format("您已是尊贵的电视会员，有效期至: %s", Arrays.copyOf(new Object[]{DateUtils.format(new Date(userInfo.getVip().getEndTime()), "yyyy-MM-dd", DateUtils.getDefaultZone())}, 1));
                    Intrinsics.checkNotNullExpressionValue(format, "format(this, *args)");
                    exerciseText.setText(format);
                    Context context5 = exerciseText.getContext();
                    exerciseText.setTextColor(ColorUtils.getColor(context5, R.color.textUserLogin));
                } else {
                    // Without an active VIP, the AppConfig switch picks one of two displays. With
                    // the switch on, the button shows "开通会员" above an upsell line. With it off,
                    // the button is hidden and the app slogan appears in the secondary colour.
                    if (AppConfig.instance.getEnableVip2()) {
                        holder.loginButton.setVisibility(0);
                        holder.loginButton.setText("开通会员");
                        TextView exerciseText2 = holder.exerciseText;
                        exerciseText2.setText("开通会员立享以下多项观影特权");
                        Context context6 = exerciseText2.getContext();
                        exerciseText2.setTextColor(ColorUtils.getColor(context6, R.color.textUserLogin));
                    } else {
                        holder.loginButton.setVisibility(8);
                        TextView exerciseText3 = holder.exerciseText;
                        exerciseText3.setText(StringResources.getAppString(R.string.app_slogan));
                        Context context7 = exerciseText3.getContext();
                        exerciseText3.setTextColor(ColorUtils.getColor(context7, R.color.textSecondary));
                    }
                }
            } else {
                // A signed-out user always sees the login button and the placeholder name, and the
                // VIP badge is hidden whatever the session says.
                holder.loginButton.setVisibility(0);
                holder.loginButton.setText("点击登录");
                holder.nameText.setText("尚未登录");
                holder.vipText.setVisibility(8);
                TextView exerciseText4 = holder.exerciseText;
                exerciseText4.setText("登录畅享更多高清线路和观影福利");
                Context context8 = exerciseText4.getContext();
                exerciseText4.setTextColor(ColorUtils.getColor(context8, R.color.textSecondary));
            }
            // The menu grid is set up only when a context is cached. A recycled holder keeps its
            // layout manager and decoration, and these guards stop a second decoration from
            // doubling the spacing on rebind.
            if (context != null) {
                FragmentActivity context9 = (FragmentActivity) context;
                if (holder.rightList.getLayoutManager() == null) {
                    holder.rightList.setLayoutManager(new GridLayoutManager(context9, 3));
                }
                RecyclerView recyclerView = holder.rightList;
                // 20 dp is converted to pixels for this activity's display density.
                int space = DimensionUtils.dpToPx(context9.getResources(), 20);
                if (recyclerView.getItemDecorationCount() == 0) {
                    recyclerView.addItemDecoration(new SpacingItemDecoration(0, space));
                }
                List<RightMenu> it = MenuConfig.rightMenus;
                // A new adapter over MenuConfig.rightMenus is attached on every bind.
                RightMenuAdapter adapter = new RightMenuAdapter(it);
                holder.rightList.setAdapter(adapter);
            }
        }
    }

    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        if (this.context == null) {
            this.context = parent.getContext();
        }
        // Inflation uses the cached context, which may come from a different parent than this one.
        View view = LayoutInflater.from(context).inflate(R.layout.lb_section_user_info, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new UserInfoViewHolder(view);
    }

    /**
     * Fallback for the ad slot. 8 is View.GONE, so the image takes no space, and 4 is
     * View.INVISIBLE, so the border keeps its space. The text label appears, and a click on the
     * slot runs LoginOrVipClickHandler, which leads to login, VIP or a toast.
     */
    public final void showAdPlaceholder(UserInfoViewHolder holder) {
        holder.adImage.setVisibility(8);
        holder.borderView.setVisibility(4);
        holder.adText.setVisibility(View.VISIBLE);
        ClickUtils.setDebouncedClick(holder.adLayout, 0L, LoginOrVipClickHandler.INSTANCE, 1);
    }

    @Override
    public void onUnbindViewHolder(@NotNull ViewHolder viewHolder) {
        // Nothing is released on unbind; Coil requests enqueued in bind are not cancelled here.
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    }

    public static final class UserInfoViewHolder extends ViewHolder {
        @NotNull
        public final ScaleConstraintLayout userLayout;

        @NotNull
        public final ImageView avatarImage;

        @NotNull
        public final TextView nameText;

        @NotNull
        public final TextView vipText;

        @NotNull
        public final TextView exerciseText;

        @NotNull
        public final TextView loginButton;

        @NotNull
        public final RecyclerView rightList;

        @NotNull
        public final ScaleConstraintLayout adLayout;

        @NotNull
        public final ImageView adImage;

        @NotNull
        public final View borderView;

        @NotNull
        public final TextView adText;

        /**
         * Every id looked up here must exist in lb_section_user_info; a missing one makes its null
         * check throw during creation.
         */
        public UserInfoViewHolder(@NotNull View view) {
            super(view);
            ScaleConstraintLayout userLayout = view.findViewById(R.id.lyt_user);
            Intrinsics.checkNotNullExpressionValue(userLayout, "view.findViewById(R.id.lyt_user)");
            this.userLayout = userLayout;
            ImageView imgAvatar = view.findViewById(R.id.img_avatar);
            Intrinsics.checkNotNullExpressionValue(imgAvatar, "view.findViewById(R.id.img_avatar)");
            this.avatarImage = imgAvatar;
            TextView userText = view.findViewById(R.id.txt_username);
            Intrinsics.checkNotNullExpressionValue(userText, "view.findViewById(R.id.txt_username)");
            this.nameText = userText;
            TextView vipText = view.findViewById(R.id.txt_vip);
            Intrinsics.checkNotNullExpressionValue(vipText, "view.findViewById(R.id.txt_vip)");
            this.vipText = vipText;
            View txtExercise = view.findViewById(R.id.txt_exercise);
            Intrinsics.checkNotNullExpressionValue(txtExercise, "view.findViewById(R.id.txt_exercise)");
            this.exerciseText = (TextView) txtExercise;
            TextView btnLogin = view.findViewById(R.id.btn_login);
            Intrinsics.checkNotNullExpressionValue(btnLogin, "view.findViewById(R.id.btn_login)");
            this.loginButton = btnLogin;
            RecyclerView listRight = view.findViewById(R.id.list_right);
            Intrinsics.checkNotNullExpressionValue(listRight, "view.findViewById(R.id.list_right)");
            this.rightList = listRight;
            ScaleConstraintLayout adLayout = view.findViewById(R.id.lyt_ad);
            Intrinsics.checkNotNullExpressionValue(adLayout, "view.findViewById(R.id.lyt_ad)");
            this.adLayout = adLayout;
            ImageView adImg = view.findViewById(R.id.img_ad);
            Intrinsics.checkNotNullExpressionValue(adImg, "view.findViewById(R.id.img_ad)");
            this.adImage = adImg;
            View imgBorder = view.findViewById(R.id.img_border);
            Intrinsics.checkNotNullExpressionValue(imgBorder, "view.findViewById(R.id.img_border)");
            this.borderView = imgBorder;
            TextView txtAd = view.findViewById(R.id.txt_ad);
            Intrinsics.checkNotNullExpressionValue(txtAd, "view.findViewById(R.id.txt_ad)");
            this.adText = txtAd;
        }
    }
}
