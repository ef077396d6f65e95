package cn.synenor.rrwallet.activities;

/**
 * The QR scanner screen that IntentIntegrator.setCaptureActivity starts (transfer payee, user
 * center scan): zxing-android-embedded's own capture screen under the app's name, so the manifest
 * can give it free orientation.
 */
public class CaptureActivity extends com.journeyapps.barcodescanner.CaptureActivity {
}
