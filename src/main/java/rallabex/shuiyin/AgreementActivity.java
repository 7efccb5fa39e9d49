/*
 * Gates entry to VideoParseActivity: onInit builds a centered 90dp box that stacks a
 * ProgressWidget ring and the agreement icon, and onCreate opens the "协议" and "颜色数据" stores, asks
 * for all-files storage access when needed, and starts a one-second CountdownTimer. The agreement
 * dialog, an AgreementPanel inside a MessageDialogWrapper, is shown while the stored value is
 * "不同意", and its agree label stores "同意" and fills the ring to 100. onTimerTick checks the ring's
 * progress on every tick, so the timer runs from the start but only acts once the ring is full,
 * whichever branch filled it.
 */
package rallabex.shuiyin;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Environment;

import app.util.text.StringUtils;

import app.ui.component.ViewComponent;
import app.ui.component.ImageComponent;
import app.ui.component.FrameBox;
import app.ui.component.ColumnBox;
import app.ui.component.ActivityHelper;
import app.ui.component.BaseActivity;
import appframe.ui.widget.CountdownTimer;
import app.ui.component.ResourceUtils;

/**
 * Launch screen that gates the app on the stored "协议" value. It shows the agreement dialog until
 * that value is "同意". After that it fills the progress ring and, a couple of timer ticks later,
 * opens VideoParseActivity.
 */
public class AgreementActivity extends BaseActivity {
    public FrameBox rootLayout;
    public ColumnBox bodyLayout;
    public FrameBox previewLayout;
    public FrameBox buttonLayout;
    public ProgressWidget previewView;
    public ImageComponent themeIcon;
    /**
     * Created in onCreate, not onInit, and its callback drives onTimerTick.
     */
    public CountdownTimer countdownTimer;
    /**
     * Counts timer ticks seen after the ring reached 100.
     */
    public int tickCount;
    /**
     * Holds the AgreementPanel and is kept as a field so the agree handler can dismiss it.
     */
    public MessageDialogWrapper dialog;

    @Override
    public void onInit() {
        this.rootLayout = new FrameBox(this);
        this.setLayout(this.rootLayout);
        
        this.bodyLayout = new ColumnBox(this);
        this.previewLayout = new FrameBox(this);
        this.previewView = new ProgressWidget(this);
        this.buttonLayout = new FrameBox(this);
        this.themeIcon = new ImageComponent(this);
        
        this.rootLayout.setWidth(-1);
        this.rootLayout.setHeight(-1);
        this.rootLayout.setGravity(17);
        this.rootLayout.setVertical(true);
        this.rootLayout.addComponent(this.bodyLayout);
        
        this.bodyLayout.setWidth("90dp");
        this.bodyLayout.setHeight("90dp");
        this.rootLayout.setMarginBottom(this.bodyLayout, "80dp");
        
        this.bodyLayout.addComponent(this.previewLayout);
        
        this.previewLayout.setWidth(-1);
        this.previewLayout.setHeight(-1);
        this.previewLayout.setGravity(17);
        
        this.previewLayout.addComponent(this.previewView);
        this.previewView.setWidth(-1);
        this.previewView.setHeight(-1);
        
        this.bodyLayout.addComponent(this.buttonLayout);
        
        this.buttonLayout.setWidth(-1);
        this.buttonLayout.setHeight(-1);
        this.buttonLayout.setGravity(17);
        
        this.buttonLayout.addComponent(this.themeIcon);
        
        this.themeIcon.setWidth("87dp");
        this.themeIcon.setHeight("87dp");
        this.themeIcon.setImageRes(R.drawable.agreement_icon);
    }

    @Override
    public void onCreate() {
        this.countdownTimer = new CountdownTimer();
        this.tickCount = 0;
        this.dialog = new MessageDialogWrapper();
        
        this.countdownTimer.setCountdownCallback(new CountdownTimer.CountdownCallback() {
            @Override
            public void dispatch() {
                onTimerTick();
            }
        });
        
        ActivityHelper.setTransparentNavigationBar(this, true);
        ActivityHelper.setLightStatusBar(this, false);
        ActivityHelper.setTransparentStatusBar(this, true);
        ActivityHelper.setOrientation(this, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        
        // Ticking starts while the dialog may still be open, and each tick before the ring reaches
        // 100 does nothing in onTimerTick.
        this.countdownTimer.setInterval(1000);
        this.countdownTimer.setRunning(true);
        
        // Both named stores are opened before any getString or putString on them further down.
        ResourceUtils.open(this, "协议");
        DialogXInitializer.initDialogX(this);
        ResourceUtils.open(this, "颜色数据");
        // On API 30 and above without all-files access this opens the system request, and the
        // answer comes back through onActivityResultReceived.
        if (!isStorageManagerGranted()) {
            ActivityHelper.requestManageStorage(this);
        }
        // First-run default, and "#0099ff" is also the first entry of
        // ThemePickerActivity.themeColors, so that row shows as in use.
        if (StringUtils.isEmpty(ResourceUtils.getString("颜色数据", ""))) {
            ResourceUtils.putString("颜色数据", "#0099ff");
        }
        
        // Built on every launch, even when the dialog is not shown, because the click handlers
        // below are attached to its labels.
        AgreementPanel agreementPanel = new AgreementPanel(this);
        
        // A missing value becomes "不同意", so a fresh install always takes the dialog branch next.
        if (StringUtils.isEmpty(ResourceUtils.getString("协议", ""))) {
            ResourceUtils.putString("协议", "不同意");
        }
        
        if (StringUtils.equals(ResourceUtils.getString("协议", ""), "不同意")) {
            this.dialog.setCustomContent(agreementPanel);
            this.dialog.show();
            // With cancel turned off, the dialog can close only through the agree or decline
            // labels.
            this.dialog.setCancelable(false);
            
            String agreementText = "<font color='#000000'>" +
                "  &nbsp;&nbsp;&nbsp;&nbsp;   请你务必审慎阅读、充分理解“服务协议”和“隐私政策”各条款，包括但不限于：为了更好的向你提供服务，我们需要收集你的设备标识(手机品牌/设备分辨率/Androidld/IMEl/OAID/SSID/BSSID)、以及操作日志等信息用于数据分析和优化应用性能。\u200c<br> " +
                "&nbsp;&nbsp;&nbsp;&nbsp;    你可阅读</font><font color='#0506D0'>《用户协议》</font><font color='#000000'>和</font><font color='#0506D0'>《隐私政策》</font><font color='#000000'>了解详细信息。 如果你同意，请点击下面按钮开始接受我们的服务。</font>";
            // The HTML text is filled only in this branch, because the panel is shown only here.
            agreementPanel.agreementText.setHtml(agreementText);
        }
        
        // Same ring setup as the agree handler below. Keep the two in step, because
        // onTimerTick waits for this progress of 100.
        if (StringUtils.equals(ResourceUtils.getString("协议", ""), "同意")) {
            this.previewView.setBackgroundColor(0);
            this.previewView.setForegroundColor(-16221960);
            this.previewView.setRadius(10.0);
            this.previewView.setProgressRadius(10.0);
            this.previewView.setProgressAnimated(100L, true);
        }
        
        // The panel's labels are plain TextLabels, so clicks must be enabled before their
        // callbacks can fire.
        agreementPanel.agreeButtonText.setClickEnabled(true);
        agreementPanel.agreeButtonText.setClickCallback(new ViewComponent.ClickCallback() {
            @Override
            public void dispatch() {
                // Storing "同意" first means the next launch skips the dialog and goes straight to
                // the ring branch above.
                ResourceUtils.putString("协议", "同意");
                dialog.dismiss();
                previewView.setBackgroundColor(0);
                previewView.setForegroundColor(-16221960);
                previewView.setRadius(10.0);
                previewView.setProgressRadius(10.0);
                // Reaching 100 here is what lets onTimerTick start counting.
                previewView.setProgressAnimated(100L, true);
            }
        });
        
        agreementPanel.declineButtonText.setClickEnabled(true);
        agreementPanel.declineButtonText.setClickCallback(new ViewComponent.ClickCallback() {
            @Override
            public void dispatch() {
                // This leaves "协议" at "不同意", so the dialog appears again on the next launch.
                finish();
            }
        });
    }

    // Opens the main screen on the second tick after the progress has completed
    private void onTimerTick() {
        if (previewView.getProgress() == 100) {
            tickCount++;
            // With a 1000 ms interval this fires about one second after the first full-progress
            // tick. Later ticks push tickCount past 2, so the check can pass only once.
            if (tickCount == 2) {
                countdownTimer.setRunning(false);
                ActivityHelper.newActivity(this, VideoParseActivity.class);
                finish();
            }
        }
    }

    @Override
    public void onActivityResultReceived(int requestCode, int resultCode, Intent data) {
        // Runs for any returned result because requestCode is not checked, and on API 30 and above
        // a screen still lacking all-files access closes, so the app cannot go on without it.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q && !isStorageManagerGranted()) {
            finish();
        }
    }

    /**
     * Static so it needs no instance, and API 29 and below return true without calling
     * Environment.isExternalStorageManager, so both storage checks in this class pass there.
     */
    public static final boolean isStorageManagerGranted() {
        // All-files access exists only from API 30 on
        return Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q || Environment.isExternalStorageManager();
    }
}
