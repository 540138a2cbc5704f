/*
 * Full-screen activity that asks for the runtime permissions passed in the "permission" extra. It
 * reports the outcome to the static PermissionUtil.listener and then finishes. PermissionUtil
 * starts it with only the permissions that are still missing. The listener is read when the result
 * arrives, so it must still be set at that point.
 */
package com.lorririx.module_base.permission;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;

public class PermissionActivity extends Activity {
    /**
     * This request code is matched in onRequestPermissionsResult so that other results are
     * ignored.
     */
    private final static int REQUEST_PERMISSIONS = 876;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Intent intent = getIntent();
        String[] permissions = intent.getStringArrayExtra("permission");
        // Without the extra, no request is made, so this activity never receives a matching
        // result.
        if(permissions!=null){
            ActivityCompat.requestPermissions(this,permissions,REQUEST_PERMISSIONS);
        }
    }

    /**
     * 权限请求回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if(requestCode==REQUEST_PERMISSIONS){
            ArrayList<String> denyList = new ArrayList<>();
            // An empty results array, for example from an interrupted request, is reported as
            // every requested permission being denied.
            if(grantResults != null && grantResults.length != 0){
                for(int i = 0; i < grantResults.length; i++){
                    // permissions and grantResults are parallel arrays, so index i names the
                    // permission whose result is being checked.
                    if(grantResults[i] != PackageManager.PERMISSION_GRANTED ){
                        denyList.add(permissions[i]);
                    }
                }
                // For example, a request for [SCAN, CONNECT] with results [GRANTED, DENIED] calls
                // denied with [CONNECT]. If the listener is null, denials are dropped.
                if(denyList.size() == 0 || PermissionUtil.listener == null){
                    if(PermissionUtil.listener!=null){
                        PermissionUtil.listener.granted();
                    }
                }else{
                    //部分权限拒绝
                    String[] mDenyList = new String[denyList.size()];
                    for(int i = 0; i < denyList.size(); i++){
                        mDenyList[i] = denyList.get(i);
                    }
                    PermissionUtil.listener.denied(mDenyList);
                }
            }else{
                if(PermissionUtil.listener!=null){
                    PermissionUtil.listener.denied(permissions);
                }
            }
            // The activity finishes after the listener has been called in every branch for this
            // request code.
            finish();
        }
    }
}
