/*
 * Shows a splash screen that most often ends by opening MainActivity, through whichever path fires
 * first: a delayed runnable, the skip button, an app-type ad click, or an ad error or no-fill
 * callback. initViewModel sets up the app context and analytics. On launches after the first, it
 * checks runtime permissions on API 23 and above, then loads a native ad if the app's advert flag
 * is set. Once the ad image is ready, the pending jump is moved out to 3500 ms so the ad stays on
 * screen. All timed paths share one Handler and one Runnable, so rescheduling always removes the
 * pending post first.
 */
package com.android.providers.exchangrate.ui.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import cn.valmevik.exchangrate.R;
import cn.valmevik.exchangrate.databinding.ActSplashBinding;

import com.android.providers.exchangrate.app.AppConstants;
import com.android.providers.exchangrate.app.ExchangRateApp;
import com.android.providers.exchangrate.ui.base.AppBaseActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.qq.e.ads.nativ.NativeAD;
import com.qq.e.ads.nativ.NativeADDataRef;
import com.qq.e.comm.util.AdError;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import rabbit.mvvm.library.utils.app.AppContextUtils;
import rabbit.mvvm.library.utils.app.ChannelUtil;
import rabbit.mvvm.library.utils.data.SharedPreferencesUtils;

/**
 * 闪屏页面
 */
public class SplashActivity extends AppBaseActivity implements NativeAD.NativeAdListener {
    /**
     * Starts false and becomes true in onPause, so the first onResume does nothing and any later
     * resume jumps on through next().
     */
    public boolean canJump = false;

    ActSplashBinding mBinding;
    /**
     * Shared by every timed path; showAD cancels and reposts on it to stretch or stop the
     * countdown.
     */
    Handler handler;
    /**
     * Built in initViewModel and posted up to twice there, which is why it must tolerate running
     * after the splash has already left.
     */
    Runnable runnable;

    @Override
    protected void initBinding(ViewDataBinding binding) {
        mBinding = (ActSplashBinding) binding;
    }

    @Override
    protected void initViewModel() {
        ChannelUtil.getChannel(this);
        runnable = new Runnable() {
            @Override
            public void run() {
                // Another path (the other post, skip, no ad) has already jumped.
                if (isFinishing()) {
                    return;
                }
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                finish();
            }
        };
        AppContextUtils.initAppContext(ExchangRateApp.getInstance());
        AppConstants.getInstance();
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
        handler = new Handler();
        // The "login" preferences file holds both the first-launch flag and the open counter
        // below.
        SharedPreferencesUtils util = new SharedPreferencesUtils(this, "login");
        // On first launch no ad or permission request happens, and this runnable jumps at 1000 ms;
        // the 1500 ms post below then finds the splash finishing.
        if (!util.getBooleanValue("isNotFirstLogin")) {
            handler.postDelayed(runnable, 1000);
            util.savePre("isNotFirstLogin", true);
        } else {
            // Runtime permissions exist only from API 23, so older devices skip the check and go
            // straight to the ad load.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                checkAndRequestPermission();
            } else {
                if (ExchangRateApp.showAdvertFlag) {
                    loadAD();
                }
            }
        }
        mBinding.skipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                finish();
            }
        });
        // Counts every creation of the splash, including the first launch.
        util.savePre("openTimes", util.getIntValue("openTimes") + 1);
        // Fallback jump: with no ad shown the splash lasts 1500 ms. If the ad image becomes ready
        // at, say, 800 ms, onResourceReady replaces this post and the jump moves to 800 + 3500 =
        // 4300 ms.
        handler.postDelayed(runnable, 1500);
    }

    /**
     * Collects whichever of the three permissions are not yet granted. If none are missing, it
     * loads the ad at once. Otherwise it requests them with code 1024, which
     * onRequestPermissionsResult checks before loading the ad.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void checkAndRequestPermission() {
        List<String> lackedPermission = new ArrayList<>();
        if (!(checkSelfPermission(Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.READ_PHONE_STATE);
        }

        if (!(checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (!(checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        // 权限都已经有了，那么直接加载广告
        if (lackedPermission.size() == 0) {
            if (ExchangRateApp.showAdvertFlag) {
                loadAD();
            }
        } else {
            // 请求权限方法
            String[] requestPermissions = new String[lackedPermission.size()];
            // The array is sized to the list first, so toArray fills it in place rather than
            // allocating a new one.
            lackedPermission.toArray(requestPermissions);
            requestPermissions(requestPermissions, 1024);
        }

    }

    /**
     * Returns false at the first denial; an empty results array counts as fully granted.
     */
    private boolean hasAllPermissionsGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any other request code, or any single denial, falls into the settings branch below.
        if (requestCode == 1024 && hasAllPermissionsGranted(grantResults)) {
            if (ExchangRateApp.showAdvertFlag) {
                loadAD();
            }
        } else {
            // 如果用户没有授权，那么应该说明意图，引导用户去设置里面授权。
            Toast.makeText(this, "应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。", Toast.LENGTH_LONG)
                    .show();
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // The "package:" URI opens this app's own details page, where the user can grant the
            // permissions.
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
            // Because the splash is now finishing, the pending runnable returns early, so the user
            // stays in settings rather than landing in MainActivity.
            finish();
        }
    }


    /**
     * Created lazily in loadAD and reused on later calls.
     */
    private NativeAD nativeAD;

    public void loadAD() {
        if (nativeAD == null) {
            nativeAD = new NativeAD(this, "YOUR_AD_APP_ID", "YOUR_AD_POS_ID", this);
        }
        // Results arrive asynchronously through onADLoaded, onNoAD or onADError; this activity is
        // the listener for all three.
        nativeAD.loadAD(5);
    }

    /**
     * Reports the exposure and click against the whole splash layout. A click always cancels the
     * pending jump, but only app-type ads then open MainActivity; other ad types just report the
     * click and stop the timer.
     */
    public void showAD(final NativeADDataRef adItem) {
        adItem.onExposured(findViewById(R.id.layout_splash));
        findViewById(R.id.layout_splash).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adItem.onClicked(v);
                handler.removeCallbacks(runnable);
                if (adItem.isAPP()) {
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    finish();
                }
            }
        });
        // 广告标题
        mBinding.adTitle.setText(adItem.getTitle());
        // Both listener methods return false, so Glide still handles the result itself and sets
        // the loaded drawable into splashAdImage. On failure the 1500 ms fallback is left to jump.
        Glide.with(SplashActivity.this).load(adItem.getImgUrl()).listener(new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                Log.e("onException", e.toString() + "  model:" + model + " isFirstResource: " + isFirstResource);
                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                Log.e("onResourceReady", "isFromMemoryCache:" + isFromMemoryCache + "  model:" + model + " isFirstResource: " + isFirstResource);
                // The skip button and ad layout are revealed only once the image is ready, so an
                // ad whose image fails never shows a blank frame.
                mBinding.skipView.setVisibility(View.VISIBLE);
                mBinding.skipView.setClickable(true);
                mBinding.layoutAd.setVisibility(View.VISIBLE);
                Animation animationJumpIn = AnimationUtils.loadAnimation(SplashActivity.this, R.anim.fadein);
                mBinding.layoutAd.startAnimation(animationJumpIn);
                mBinding.skipView.startAnimation(animationJumpIn);
                // Removing first keeps only one pending jump, timed from when the image appeared.
                handler.removeCallbacks(runnable);
                handler.postDelayed(runnable, 3500);
                return false;
            }
        }).into(mBinding.splashAdImage);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so back cannot leave the splash while it waits.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //--------------------------广点通广告
    @Override
    public void onADLoaded(List<NativeADDataRef> adList) {
        // One ad is chosen at random from those returned. An empty list only logs, leaving the
        // 1500 ms fallback to jump.
        if (adList.size() > 0) {
            NativeADDataRef nativeADDataRef = adList.get(new Random().nextInt(adList.size()));
            showAD(nativeADDataRef);
        } else {
            Log.e("AD_DEMO", "NOADReturn");

        }
    }

    @Override
    public void onADStatusChanged(NativeADDataRef adItem) {
    }

    @Override
    public void onADError(NativeADDataRef adData, AdError error) {
        Log.e("AD_DEMO", String.format("onADError, error code: %d, error msg: %s",
                error.getErrorCode(), error.getErrorMsg()));
        // Load errors and empty fills both jump at once, without waiting for the runnable.
        startActivity(new Intent(this, MainActivity.class));
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        finish();
    }

    @Override
    public void onNoAD(AdError error) {
        Log.e(
                "AD_DEMO", String.format("onNoAD, error code: %d, error msg: %s",
                        error.getErrorCode(), error.getErrorMsg()));
        startActivity(new Intent(this, MainActivity.class));
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        finish();
    }

    /**
     * Called only from onResume and only when canJump is already true, so from there it always
     * takes the jump branch.
     */
    private void next() {
        if (canJump) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else {
            canJump = true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        canJump = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (canJump) {
            next();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler = null;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_splash;
    }

}
