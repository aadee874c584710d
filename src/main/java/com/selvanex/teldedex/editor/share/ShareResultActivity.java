package com.selvanex.teldedex.editor.share;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.galribex.videomaker.databinding.AppActShareResultBinding;
import com.selvanex.sns.base.share.ShareMedia;
import com.selvanex.teldedex.common.SnsChannelConfig;
import com.selvanex.teldedex.common.ToastUtils;
import com.selvanex.teldedex.router.community.publish.VideoUploadAndShareInfo;
import com.selvanex.teldedex.sns.ShareLauncher;
import com.selvanex.teldedex.sns.config.SnsDefaults;

import com.movisvideo.videomaker.videoeffect.pro.R;

/**
 * The page the export page moves on to after a share (route "/AppRouter/ShareResult"): the shared
 * video's cover, and the share channels to share the same video again.
 */
public class ShareResultActivity extends AppCompatActivity {
    private AppActShareResultBinding binding;
    private VideoUploadAndShareInfo uploadInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AppActShareResultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        uploadInfo = (VideoUploadAndShareInfo) getIntent().getSerializableExtra("upload_info");
        binding.btnBack.setOnClickListener(v -> finish());
        binding.tvShareTitle.setText(R.string.strNewPublishContinueShare);
        if (uploadInfo != null && !TextUtils.isEmpty(uploadInfo.videoCoverPath)) {
            binding.imgCover.setImageURI(uploadInfo.videoCoverPath);
        }
        binding.layoutShare.init(SnsDefaults.getDefaultSnsList(), this::shareAgain);
    }

    private void shareAgain(int position) {
        SnsChannelConfig.ShareItem item = binding.layoutShare.getItemInfo(position);
        if (item == null || uploadInfo == null) {
            return;
        }
        // As on the export page: a channel whose app is not installed says so and shares nothing.
        if (ShareLauncher.findResolveInfo(this, item.channel) == null) {
            ToastUtils.showToast(this, R.string.strComNoSnsClient, Toast.LENGTH_SHORT);
            return;
        }
        ShareMedia media = new ShareMedia.ShareMediaBuilder().setMediaPath(uploadInfo.videoFilePath)
                .setContent(uploadInfo.videoDesc).build();
        ShareLauncher.launchShare(this, item.channel, media, null);
    }
}
