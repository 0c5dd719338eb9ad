/*
 * Runs a slider-puzzle captcha. onCreate sizes the window, puts a placeholder bitmap in the drag
 * view and calls loadCaptcha, which requests a puzzle. A successful load stores the images, token
 * and secret key in fields, enables the drag view through setSBUnMove(true) and binds the drag
 * listener. Each reported drag distance goes to checkPuzzle, which encrypts the point with the
 * stored key and posts it back. A failed check resets the view and loads a new puzzle; a passed
 * check marks it verified and, 1.5 s later, dismisses and notifies the callback.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.login.CaptchaCheckItBean;
import com.hb.zhiwenshouji.bean.login.CaptchaGetItBean;
import com.hb.zhiwenshouji.bean.login.PointBean;
import com.hb.zhiwenshouji.weight.DragImageView;
import com.hjq.toast.Toaster;

import api.CaptchaApi;
import log.Logger;
import network.ResultCallback;
import network.SchedulerTransformer;
import network.ServiceFactory;
import utils.CryptoUtils;
import util.FilePathUtils;
import util.PermissionChecker;
import util.SafeClickListener;
import util.ScreenUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * 滑块拼图验证码弹窗
 */
public class BlockPuzzleDialog extends Dialog {

    public Context context;
    /**
     * May be null; only success is reported, and the null check guards the call.
     */
    public CaptchaCallback listener;

    //底层背景图
    public String originalImageBase64;
    //拖动图
    public String jigsawImageBase64;
    //验证码唯一标识
    public String token;
    //秘钥
    public String secretKey;
    /**
     * Sent unchanged with every check request; this class never reads it otherwise.
     */
    public String failType;
    public TextView closeView;
    public ImageView refreshView;
    public DragImageView dragView;
    /**
     * Created on the constructing thread's Looper and used only to delay the dismissal after a
     * passed check.
     */
    public Handler handler = new Handler();

    public BlockPuzzleDialog(@NonNull Context context, String failType, CaptchaCallback listener) {
        super(context);
        this.context = context;
        this.failType = failType;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        // With no window, nothing below runs, including loadCaptcha, so no puzzle is ever
        // requested.
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            // Ninety percent of the screen width, e.g. 1080 px becomes 972 px after the int cast
            // truncates.
            lp.width = (int) (ScreenUtils.getScreenWidth(context) * 0.9);
            window.setAttributes(lp);
            // Back and outside touches do not close it; only the close view or a passed check
            // dismisses it.
            this.setCancelable(false);
            this.setContentView(R.layout.dialog_block_puzzle);

            closeView = findViewById(R.id.tv_delete);
            refreshView = findViewById(R.id.tv_refresh);
            dragView = findViewById(R.id.dragView);

            closeView.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            }));
            refreshView.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    refreshCaptcha(BlockPuzzleDialog.this);
                }
            }));


            // The same placeholder serves as both background and piece until real images arrive,
            // and setSBUnMove stays false until then.
            Bitmap bitmap = FilePathUtils.loadBitmapFromResource(getContext(), R.drawable.ic_common_default);

            dragView.setImages(bitmap, bitmap);
            dragView.setSBUnMove(false);

            loadCaptcha();
        }
    }

    /**
     * Routes each distance reported by the drag view through onDragDistance into checkPuzzle. It
     * is only called after a successful load, so secretKey and token are set before any check.
     */
    public final void setDragListener() {
        dragView.setDragListenner(new DragImageView.DragListener() {
            @Override
            public void onDrag(double d) {
                onDragDistance(BlockPuzzleDialog.this, d);
            }
        });
    }

    /**
     * Posts {"captchaType":"blockPuzzle"} with the session token from PermissionChecker as the
     * first argument. It runs from onCreate, the refresh button and every failed check.
     */
    public final void loadCaptcha() {
        Map<String, Object> map = new HashMap<>();
        map.put("captchaType", "blockPuzzle");
        JSONObject json = new JSONObject(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        String token = PermissionChecker.getInstance().getToken();
        ServiceFactory.create(CaptchaApi.class)
                .getCaptcha(token, body)
                .compose(SchedulerTransformer.create())
                .subscribe(new ResultCallback<CaptchaGetItBean>() {
                    @Override
                    public void onFailError(int code, String des) {
                        Logger.debug("cccccc", "getAsync-onFailError-------------->" + des);
                        // The fields keep whatever an earlier load stored; the view is set back to
                        // false and the user is asked to fetch again.
                        dragView.setSBUnMove(false);
                        Toaster.show(context.getResources().getString(R.string.login_please_get_captcha_again));
                    }

                    @Override
                    public void onSuccessResult(CaptchaGetItBean dto) {
                        Logger.debug("cccccc", "getAsync-onSuccessResult-------------->" + dto);
                        // A null result changes nothing: the images stay and no listener is bound.
                        if (dto != null) {
                            BlockPuzzleDialog.this.originalImageBase64 = dto.getOriginalImageBase64();
                            BlockPuzzleDialog.this.jigsawImageBase64 = dto.getJigsawImageBase64();
                            BlockPuzzleDialog.this.token = dto.getToken();
                            BlockPuzzleDialog.this.secretKey = dto.getSecretKey();
                            dragView.setImages(FilePathUtils.decodeBase64ToBitmap(originalImageBase64), FilePathUtils.decodeBase64ToBitmap(jigsawImageBase64));
                            dragView.setSBUnMove(true);
                            // Bound last, after the fields it relies on are filled.
                            bindDragListener(BlockPuzzleDialog.this);
                        }
                    }
                });
    }

    /**
     * 将拖动坐标加密后向后台发送check请求
     * 成功：关闭弹窗并回调   失败：刷新
     *
     * @param xx 拖动位置
     */
    public final void checkPuzzle(double xx) {
        // The vertical coordinate is always 5.0; only the horizontal drag distance varies. The
        // point is serialised with Gson and encrypted with the secretKey from the latest load.
        PointBean pointBean = new PointBean();
        pointBean.setY(5.0);
        pointBean.setX(xx);
        String str = new Gson().toJson(pointBean);
        Map<String, Object> map = new HashMap<>();
        map.put("captchaType", "blockPuzzle");
        // Here token still means the captcha token field, because the local of the same name is
        // declared only further down.
        map.put("token", token);
        map.put("failType", failType);
        map.put("pointJson", CryptoUtils.encrypt(str, secretKey));
        JSONObject json = new JSONObject(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        // From here on, token is the local session token passed to checkCaptcha, which shadows the
        // captcha token field.
        String token = PermissionChecker.getInstance().getToken();
        ServiceFactory.create(CaptchaApi.class)
                .checkCaptcha(token, body)
                .compose(SchedulerTransformer.create())
                .subscribe(new ResultCallback<CaptchaCheckItBean>() {

                    @Override
                    public void onFailError(int code, String des) {
                        Logger.debug("cccccc", "checkAsync-onFailError-------------->" + des);
                        // A rejected attempt is not retried with the same puzzle; the view is
                        // reset and a fresh puzzle with a new token and key is loaded.
                        dragView.reset();
                        refreshCaptcha(BlockPuzzleDialog.this);
                    }

                    @Override
                    public void onSuccessResult(CaptchaCheckItBean dto) {
                        Logger.debug("cccccc", "checkAsync-onSuccessResult-------------->" + dto);
                        dragView.markVerified();
                        // The 1500 ms delay keeps the verified state visible; the callback fires
                        // only after dismiss.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dismiss();
                                if (listener != null) {
                                    listener.onSuccess();
                                }
                            }
                        }, 1500);
                    }
                });
    }

    /**
     * These static helpers only forward to the matching instance method, keeping the anonymous
     * listeners free of direct calls.
     */
    public static void refreshCaptcha(BlockPuzzleDialog dialog) {
        dialog.loadCaptcha();
    }

    public static void bindDragListener(BlockPuzzleDialog dialog) {
        dialog.setDragListener();
    }


    public static void onDragDistance(BlockPuzzleDialog dialog, double distance) {
        dialog.checkPuzzle(distance);
    }

    /**
     * Only success is reported; load and check failures are handled inside the dialog.
     */
    public interface CaptchaCallback {
        void onSuccess();
    }
}
