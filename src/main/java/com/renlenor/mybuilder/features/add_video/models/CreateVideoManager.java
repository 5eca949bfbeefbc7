package com.renlenor.mybuilder.features.add_video.models;

import android.content.Context;
import android.content.Intent;

import com.renlenor.mybuilder.App;
import com.renlenor.mybuilder.features.add_video.services.TranscodeService;
import com.renlenor.mybuilder.features.add_video.services.UploadS3Service;
import com.renlenor.mybuilder.utils.bus.RxBus;
import com.renlenor.mybuilder.utils.bus.RxEvent;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * The video being added, stored while it goes through its steps: transcode (TranscodeService), upload of the video
 * (UploadS3Service), then upload of its metadata once the user has described it. Each service hands the next step
 * back to the manager when its own step is done.
 */
public class CreateVideoManager extends RealmObject {

    @PrimaryKey
    private String id;
    private String assetId;
    private String videoPath;
    private boolean hasEditedVideo;
    private boolean transcoded;
    private boolean videoUploaded;
    private boolean metadataUploaded;
    private int videoTransferId = -1;
    private int metadataTransferId = -1;
    private MetadataJson metadata;
    private CreateVideoInfo videoInfo;

    public CreateVideoManager() {
    }

    public CreateVideoManager(String id) {
        this.id = id;
    }

    public CreateVideoManager(String id, String assetId) {
        this.id = id;
        this.assetId = assetId;
    }

    /** The video on its way to the server, if any. */
    public static CreateVideoManager getUploadingVideo() {
        return App.getDataManager().getItem(CreateVideoManager.class);
    }

    /** Stops the transcode and the uploads and forgets the video. */
    public static void cancelEverything(Context context) {
        TranscodeService.Companion.cancel(context);
        UploadS3Service.Companion.cancel(context);
        App.getDataManager().clear(CreateVideoManager.class);
    }

    public void skipTranscode() {
        transcoded = true;
    }

    /** Runs the ffmpeg command; its output (the command's last word) is the file uploaded afterwards. */
    public void transcodeVideo(String path, String command, Context context) {
        videoPath = command.trim().isEmpty() ? path : command.substring(command.trim().lastIndexOf(' ') + 1).trim();
        Intent intent = new Intent();
        intent.putExtra("command", command);
        intent.putExtra("uuid", id);
        TranscodeService.enqueueWork(context, intent);
    }

    public void finishTranscode(Context context) {
        transcoded = true;
        uploadVideo(videoPath, context);
    }

    public void uploadVideo(String path, Context context) {
        Intent intent = new Intent();
        intent.putExtra(UploadS3Service.EXTRA_FILE_PATH, path);
        intent.putExtra(UploadS3Service.EXTRA_UUID, id);
        intent.putExtra(UploadS3Service.EXTRA_IS_VIDEO, true);
        UploadS3Service.enqueueWork(context, intent);
    }

    /** The video is up: its metadata follows if the user has already described it. */
    public void finishVideoUpload(Context context) {
        videoUploaded = true;
        if (metadata != null) {
            sendMetadata(context, false);
        }
    }

    /** Keeps the metadata; it is uploaded now if the video is up (or already on the server), else after the video. */
    public void uploadMetadata(MetadataJson metadata, Context context, boolean editing) {
        this.metadata = metadata;
        if (videoUploaded || editing) {
            sendMetadata(context, editing);
        }
    }

    private void sendMetadata(Context context, boolean editing) {
        Intent intent = new Intent();
        intent.putExtra(UploadS3Service.EXTRA_FILE_PATH, context.getFileStreamPath("metadata.json").toURI().toString());
        intent.putExtra(UploadS3Service.EXTRA_UUID, id);
        intent.putExtra(UploadS3Service.EXTRA_IS_VIDEO, false);
        intent.putExtra(UploadS3Service.EXTRA_IS_EDITING, editing);
        UploadS3Service.enqueueWork(context, intent);
    }

    public void finishMetadataUpload() {
        metadataUploaded = true;
        RxBus.INSTANCE.publish(new RxEvent.EventVideoAddFinish(id, assetId));
    }

    public void addVideo(CreateVideoInfo videoInfo) {
        this.videoInfo = videoInfo;
    }

    public String getId() { return id; }
    public String getAssetId() { return assetId; }
    public void setAssetId(String assetId) { this.assetId = assetId; }
    public String getVideoPath() { return videoPath; }
    public void setVideoPath(String videoPath) { this.videoPath = videoPath; }
    public boolean getHasEditedVideo() { return hasEditedVideo; }
    public void setHasEditedVideo(boolean hasEditedVideo) { this.hasEditedVideo = hasEditedVideo; }
    public boolean isTranscoded() { return transcoded; }
    public boolean isVideoUploaded() { return videoUploaded; }
    public boolean isMetadataUploaded() { return metadataUploaded; }
    public int getVideoTransferId() { return videoTransferId; }
    public void setVideoTransferId(int videoTransferId) { this.videoTransferId = videoTransferId; }
    public int getMetadataTransferId() { return metadataTransferId; }
    public void setMetadataTransferId(int metadataTransferId) { this.metadataTransferId = metadataTransferId; }
    public MetadataJson getMetadata() { return metadata; }
    public CreateVideoInfo getVideoInfo() { return videoInfo; }
}
