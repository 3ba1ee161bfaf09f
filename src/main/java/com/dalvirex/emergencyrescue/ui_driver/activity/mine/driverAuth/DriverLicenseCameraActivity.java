/*
 * Runs a landscape back-camera capture screen for photographing a driving or vehicle licence page,
 * then hands the saved file path back to the caller. initView registers a SurfaceHolder callback
 * that opens, sizes, starts and releases the camera, then wires up the close, shutter, confirm and
 * retake buttons. The shutter decodes the JPEG bytes, saves them to app storage and stores the
 * path as the shutter button's tag. Confirm returns that tag in the launching Intent with result
 * code 1, and retake restarts the preview. refreshView switches between the tips panel and the
 * confirm panel.
 */
package com.dalvirex.emergencyrescue.ui_driver.activity.mine.driverAuth;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;

import com.hjq.permissions.XXPermissions;
import com.dalvirex.emergencyrescue.R;
import com.dalvirex.emergencyrescue.common.base.BaseActivity;
import com.dalvirex.emergencyrescue.databinding.ActivityDriverLicenseCameraBinding;
import com.dalvirex.emergencyrescue.http.presenter.CommonPresenter;
import com.dalvirex.emergencyrescue.ui.dialog.alert.Alert;
import com.dalvirex.emergencyrescue.utils.Null;
import com.dalvirex.emergencyrescue.utils.ToastUtil;
import com.dalvirex.emergencyrescue.utils.image.ImageUtil;
import com.dalvirex.emergencyrescue.utils.span.Span;

import java.util.Date;
import java.util.List;

public class DriverLicenseCameraActivity extends BaseActivity<ActivityDriverLicenseCameraBinding, CommonPresenter> {
    public String[] needPermissions = {
            Manifest.permission.CAMERA
    };
    /**
     * The camera is shared between the surface callbacks and the button listeners; it is null
     * before the surface is created and after it is destroyed, so every user checks it first.
     */
    private Camera mCamera;
    private int screenWidth;
    private int screenHeight;
    private int screenGY;
    private int previewWidth;
    private int previewHeight;
    private SurfaceHolder mSurfaceHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
//设置横屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        //检查权限是否被永久拒绝
        XXPermissions.isPermanentDenied(this, needPermissions);
    }

    @Override
    public void initView() {
        super.initView();
        // Only registers the surface callback here; the camera itself opens later, in
        // surfaceCreated.
        initCamera();
        //退出拍摄
        binding.close.setOnClickListener(v -> Alert.get(this)
                .title("退出拍摄")
                .message("很快就要完成认证了，确认要退出吗？")
                .close("确认退出")
                .setCloseCall(alert -> {
                    alert.dismiss();
                    finish();
                })
                .confirm("继续拍摄")
                .setConfirmCall(Alert::dismiss)
                .show());
//        获取Intent
        Intent intent = getIntent();
        //设置标题
        int type = intent.getIntExtra("type", 0);
        // Type 0, 1 and 2 each pick their own heading, and any other value, including 3, falls
        // through to the last heading.
        binding.tipsTitle.setText(type == 0 ? "驾驶证正页" : type == 1 ? "驾驶证副业" : type == 2 ? "行驶证正页" : "行驶证副页");
        //设置提示内容
        Span.impl()
                .append(Span.builder("· 证件置于拍摄框内" +
                        "\n· 四角齐全，"))
                .append(Span.builder("无遮挡").textColor(getColor(R.color.theme)))
                .append(Span.builder("\n· 将证件从保护套中拿出，"))
                .append(Span.builder("避免反光").textColor(getColor(R.color.theme)))
                .into(binding.tipsContent);
        //拍照
        binding.takePhoto.setOnClickListener(v -> {
            if (!Null.isNull(mCamera)) {
                // Only the fourth callback, the JPEG one, is supplied, so data holds compressed
                // image bytes that BitmapFactory can decode.
                mCamera.takePicture(null, null, null, (data, camera) -> {
                    if (!Null.isNull(data)) {
                        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                        if (!Null.isNull(bitmap)) {
                            // The file is named after the current time in milliseconds; the path
                            // is then set as the tag of v, which is the shutter button, and the
                            // confirm listener reads it from there.
                            String path = ImageUtil.FileSaveToInside(mContext,
                                    new Date().getTime() + ".jpg",
                                    bitmap);
                            //保存图片路径
                            v.setTag(path);
                            Log.e("main", "path:" + path);
                            ToastUtil.showToast("保存成功");
                        }
                    }
                    //刷新界面
                    refreshView(true);
                });
            }
        });
        //设置确定方法
        binding.comfirmBtn.setOnClickListener(v -> {
            // Nothing is returned until a photo has been saved.
            if (Null.isNull(binding.takePhoto.getTag())) return;
            // The launching Intent is reused as the result data, so the caller gets its own extras
            // back plus "path".
            intent.putExtra("path", binding.takePhoto.getTag().toString());
            setResult(1, intent);
            finish();
        });
        //设置重拍方法
        binding.reTakeBtn.setOnClickListener(v -> {
            if (!Null.isNull(mCamera)) {
                // Preview stops after takePicture, so it must be restarted before another shot can
                // be framed.
                mCamera.startPreview();
            }
            refreshView(false);
        });
    }

    @Override
    public void initData() {
    }

    /**
     * 切换界面
     */
    private void refreshView(boolean isComplete) {
        binding.tipsView.setVisibility(isComplete ? View.GONE : View.VISIBLE);
        binding.comfirmView.setVisibility(isComplete ? View.VISIBLE : View.GONE);
    }

    /**
     * 开启相机
     */
    private void initCamera() {
        //获取屏幕宽高
        getScreenSize();
        //配置相机预览界面
        mSurfaceHolder = binding.surfaceView.getHolder(); //获取surfaceHolder
        mSurfaceHolder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                //实例化相机
                mCamera = getCustomCamera();
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                // surfaceChanged follows surfaceCreated, so the camera opened there is normally
                // present here.
                if (mCamera != null) {
                    //获取相机参数
                    Camera.Parameters parameters = mCamera.getParameters();
                    //设置预览尺寸大小
                    getPreviewSize(parameters);
                    // The picture size is set on this Parameters object to the preview size chosen
                    // just above.
                    parameters.setPictureSize(previewWidth, previewHeight);
                    Log.e("main", previewWidth + " * " + previewHeight);
//                    surfaceView显示的宽高
                    ViewGroup.LayoutParams layoutParams = binding.surfaceView.getLayoutParams();
                    // The surface's height becomes the chosen preview height in pixels, while its
                    // width is left unchanged.
                    layoutParams.height = previewHeight;
                    binding.surfaceView.setLayoutParams(layoutParams);
                    //绑定holder
                    try {
                        mCamera.setPreviewDisplay(mSurfaceHolder);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    //启动预览
                    mCamera.startPreview();
                }
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Releasing and nulling the camera here makes getCustomCamera open a fresh one the
                // next time the surface is created.
                if (mCamera != null) {
                    //   记得释放camera，方便其他应用调用
                    mCamera.setPreviewCallback(null);
                    mCamera.stopPreview();
                    mCamera.lock();
                    mCamera.release();
                    mCamera = null;
                }
            }
        });
    }

    /**
     * Picks the supported preview size whose width is closest to the surface's current width. For
     * example, with a surface width of 1080 and sizes of 1920, 1280 and 960 wide, the differences
     * are 840, 200 and 120, so 960 wins. Because the comparison is strict, the earliest size wins
     * a tie.
     */
    private void getPreviewSize(Camera.Parameters parameters) {
        List<Camera.Size> previewSizes = parameters.getSupportedPreviewSizes();
        if (previewSizes.size() > 1) {
            int sub = binding.surfaceView.getWidth();
            int min = Math.abs(previewSizes.get(0).width - sub);
            previewWidth = previewSizes.get(0).width;
            previewHeight = previewSizes.get(0).height;
            for (Camera.Size previewSize : previewSizes) {
                int subtemp = Math.abs(previewSize.width - sub); //差
                if (subtemp < min) { //保存差的绝对值最小的
                    min = subtemp;
                    previewWidth = previewSize.width;
                    previewHeight = previewSize.height;
                }
            }
        } else {
            // With a single supported size, its height becomes previewWidth and its width becomes
            // previewHeight.
            previewWidth = previewSizes.get(0).height;
            previewHeight = previewSizes.get(0).width;
        }
    }

    /**
     * Uses the same closest-by-absolute-difference search on fixed numbers. For target 10 the
     * differences are 8, 5, 1, 3 and 7, so it prints 9.
     */
    public static void main(String[] args) {
        int[] arr = {2, 5, 9, 13, 17};
        int num = 10;
        int closest = arr[0];
        int minDiff = Math.abs(closest - num);
        for (int i = 1; i < arr.length; i++) {
            int diff = Math.abs(arr[i] - num);
            if (diff < minDiff) {
                minDiff = diff;
                closest = arr[i];
            }
        }
        System.out.println("Closest element to " + num + " is " + closest);
    }


    /**
     * Opens a camera only when none is held, so repeated calls return the same instance.
     */
    private Camera getCustomCamera() {
        //也可以用前置Camera.CameraInfo.CAMERA_FACING_FRONT
        if (mCamera == null) {
            mCamera = Camera.open(Camera.CameraInfo.CAMERA_FACING_BACK);
        }
        return mCamera;
    }

    /**
     * 求最大公约数
     */
    private int getGY(int a, int b) {
        // Euclid's algorithm. For example, getGY(1920, 1080) goes through (1080, 840), (840, 240)
        // and (240, 120), and 240 % 120 == 0 gives 120.
        if (a % b == 0) {
            return b;
        } else {
            return getGY(b, a % b);
        }
    }

    /**
     * 获取屏幕宽高
     */
    private void getScreenSize() {
        // The metrics are read after onCreate has requested landscape, so width and height reflect
        // whatever orientation the display currently reports.
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        screenGY = getGY(screenWidth, screenHeight);
    }

    @Override
    protected CommonPresenter getPresenter() {
        return new CommonPresenter();
    }

    @Override
    public ActivityDriverLicenseCameraBinding getBinding() {
        return ActivityDriverLicenseCameraBinding.inflate(getLayoutInflater());
    }
}
