package app.ui.component;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Activities build their layout in onInit. onCreate, loadData, onLoad and setupContent run once
 * after it; onActive and loadIcons run each time the screen resumes.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onInit();
        onCreate();
        loadData();
        onLoad();
        setupContent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        onActive();
        loadIcons();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        onActivityResultReceived(requestCode, resultCode, data);
    }

    public void onInit() {
    }

    public void onCreate() {
    }

    public void loadData() {
    }

    public void onLoad() {
    }

    public void setupContent() {
    }

    public void onActive() {
    }

    public void loadIcons() {
    }

    public void onActivityResultReceived(int requestCode, int resultCode, Intent data) {
    }

    public final void setLayout(ViewComponent component) {
        setContentView(component.getView());
    }

}
