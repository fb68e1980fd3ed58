/*
 * Holds the views of the video player screen so callers reach them without repeated lookups: the
 * constructor takes forty-seven views by position and stores each in a public final field, and the
 * getters hand them back under the layout's view id names. A field's name and its getter's name
 * often describe the view differently, so the only link between them is the constructor's argument
 * position. The object keeps references only and checks nothing, not even for null.
 */
package app.player.layout;

import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.media3.ui.PlayerView;

public final class PlayerLayoutBinding {
    public final FrameLayout adContainer;
    public final AppCompatImageView backButton;
    public final LinearLayoutCompat bufferPanel;
    public final ProgressBar bufferProgress;
    public final AppCompatImageView captionButton;
    public final LinearLayoutCompat captionPanel;
    public final AppCompatImageView castButton;
    public final LinearLayoutCompat centerPanel;
    public final AppCompatImageView closeButton;
    public final LinearLayoutCompat controlsBar;
    public final AppCompatImageView downloadButton;
    public final AppCompatTextView durationLabel;
    public final AppCompatTextView errorLabel;
    public final AppCompatImageView forwardButton;
    public final AppCompatImageView fullscreenButton;
    public final RelativeLayout gestureLayer;
    public final LinearLayoutCompat hintPanel;
    public final LinearLayoutCompat infoPanel;
    public final AppCompatImageView likeButton;
    public final ProgressBar loadingProgress;
    public final AppCompatImageView lockButton;
    public final LinearLayoutCompat lockPanel;
    public final AppCompatImageView menuButton;
    public final AppCompatImageView muteButton;
    public final AppCompatImageView nextButton;
    public final RelativeLayout overlayLayer;
    public final AppCompatImageView playPauseButton;
    /**
     * The one field with no getter; it is filled from the twelfth argument and read directly.
     */
    public final PlayerView playerView;
    public final AppCompatTextView positionLabel;
    public final LinearLayoutCompat qualityPanel;
    public final AppCompatImageView rateButton;
    public final AppCompatImageView replayButton;
    public final AppCompatImageView rewindButton;
    public final RelativeLayout rootLayout;
    public final AppCompatSeekBar seekBar;
    public final AppCompatImageView settingsButton;
    public final LinearLayoutCompat settingsPanel;
    public final AppCompatImageView shareButton;
    public final LinearLayoutCompat speedPanel;
    public final AppCompatTextView subtitleLabel;
    public final FrameLayout surfaceContainer;
    public final AppCompatImageView thumbnailImage;
    public final AppCompatTextView timeLabel;
    public final LinearLayoutCompat tipPanel;
    public final AppCompatTextView titleLabel;
    public final LinearLayoutCompat topBar;
    public final LinearLayoutCompat volumePanel;

    /**
     * Argument order follows the alphabetical order of the getter names, with the PlayerView at
     * position twelve between the views behind getForeWardPlayLayout and getProgress. Two
     * arguments of the same type can be swapped and still compile, putting each view behind the
     * other's getter: the second and third arguments are both AppCompatImageView and land in
     * backButton and thumbnailImage, read as getAudioTrack and getBackBtn.
     */
    public PlayerLayoutBinding(RelativeLayout relativeLayout, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, LinearLayoutCompat linearLayoutCompat, LinearLayoutCompat linearLayoutCompat2, LinearLayoutCompat linearLayoutCompat3, ProgressBar progressBar, LinearLayoutCompat linearLayoutCompat4, AppCompatTextView appCompatTextView, FrameLayout frameLayout, LinearLayoutCompat linearLayoutCompat5, PlayerView playerView, FrameLayout frameLayout2, AppCompatImageView appCompatImageView3, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, AppCompatTextView appCompatTextView2, AppCompatImageView appCompatImageView4, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, AppCompatImageView appCompatImageView5, LinearLayoutCompat linearLayoutCompat6, LinearLayoutCompat linearLayoutCompat7, AppCompatImageView appCompatImageView6, LinearLayoutCompat linearLayoutCompat8, AppCompatImageView appCompatImageView7, AppCompatImageView appCompatImageView8, LinearLayoutCompat linearLayoutCompat9, AppCompatImageView appCompatImageView9, AppCompatTextView appCompatTextView5, AppCompatImageView appCompatImageView10, AppCompatImageView appCompatImageView11, AppCompatImageView appCompatImageView12, AppCompatImageView appCompatImageView13, AppCompatImageView appCompatImageView14, LinearLayoutCompat linearLayoutCompat10, AppCompatImageView appCompatImageView15, AppCompatImageView appCompatImageView16, AppCompatTextView appCompatTextView6, AppCompatImageView appCompatImageView17, AppCompatSeekBar appCompatSeekBar, LinearLayoutCompat linearLayoutCompat11, LinearLayoutCompat linearLayoutCompat12, AppCompatImageView appCompatImageView18, AppCompatImageView appCompatImageView19, LinearLayoutCompat linearLayoutCompat13, ProgressBar progressBar2) {
        this.rootLayout = relativeLayout;
        this.backButton = appCompatImageView;
        this.thumbnailImage = appCompatImageView2;
        this.controlsBar = linearLayoutCompat;
        this.centerPanel = linearLayoutCompat2;
        this.topBar = linearLayoutCompat3;
        this.loadingProgress = progressBar;
        this.speedPanel = linearLayoutCompat4;
        this.timeLabel = appCompatTextView;
        this.surfaceContainer = frameLayout;
        this.settingsPanel = linearLayoutCompat5;
        this.playerView = playerView;
        this.adContainer = frameLayout2;
        this.playPauseButton = appCompatImageView3;
        this.gestureLayer = relativeLayout2;
        this.overlayLayer = relativeLayout3;
        this.titleLabel = appCompatTextView2;
        this.nextButton = appCompatImageView4;
        this.durationLabel = appCompatTextView3;
        this.positionLabel = appCompatTextView4;
        this.muteButton = appCompatImageView5;
        this.qualityPanel = linearLayoutCompat6;
        this.captionPanel = linearLayoutCompat7;
        this.fullscreenButton = appCompatImageView6;
        this.volumePanel = linearLayoutCompat8;
        this.rewindButton = appCompatImageView7;
        this.forwardButton = appCompatImageView8;
        this.lockPanel = linearLayoutCompat9;
        this.lockButton = appCompatImageView9;
        this.subtitleLabel = appCompatTextView5;
        this.captionButton = appCompatImageView10;
        this.settingsButton = appCompatImageView11;
        this.shareButton = appCompatImageView12;
        this.replayButton = appCompatImageView13;
        this.castButton = appCompatImageView14;
        this.infoPanel = linearLayoutCompat10;
        this.closeButton = appCompatImageView15;
        this.likeButton = appCompatImageView16;
        this.errorLabel = appCompatTextView6;
        this.downloadButton = appCompatImageView17;
        this.seekBar = appCompatSeekBar;
        this.tipPanel = linearLayoutCompat11;
        this.hintPanel = linearLayoutCompat12;
        this.rateButton = appCompatImageView18;
        this.menuButton = appCompatImageView19;
        this.bufferPanel = linearLayoutCompat13;
        this.bufferProgress = progressBar2;
    }

    // The layout's view ids (activity_video_player), as the screen reads them; each returns the
    // field that the constructor fills from that view's position.
    public RelativeLayout getRoot() { return rootLayout; }
    /**
     * Second argument, stored as backButton.
     */
    public AppCompatImageView getAudioTrack() { return backButton; }
    /**
     * Third argument, stored as thumbnailImage.
     */
    public AppCompatImageView getBackBtn() { return thumbnailImage; }
    public LinearLayoutCompat getBackWardPlayLayout() { return controlsBar; }
    public LinearLayoutCompat getBottomControl() { return centerPanel; }
    public LinearLayoutCompat getBrightnessLay() { return topBar; }
    /**
     * Seventh argument, the first of the two ProgressBars; getVolumeProgress returns the other.
     */
    public ProgressBar getBrightnessProgress() { return loadingProgress; }
    public LinearLayoutCompat getDoubleTapPauseView() { return speedPanel; }
    public AppCompatTextView getEndTime() { return timeLabel; }
    /**
     * Tenth argument, the first FrameLayout; the second one is returned by getProgress.
     */
    public FrameLayout getFlAdNative() { return surfaceContainer; }
    public LinearLayoutCompat getForeWardPlayLayout() { return settingsPanel; }
    /**
     * Thirteenth argument, the FrameLayout that follows the PlayerView.
     */
    public FrameLayout getProgress() { return adContainer; }
    /**
     * Fourteenth argument, stored as playPauseButton.
     */
    public AppCompatImageView getPropertyBtn() { return playPauseButton; }
    public RelativeLayout getRelAdView() { return gestureLayer; }
    public RelativeLayout getRelNativeAd() { return overlayLayer; }
    /**
     * getStartTime, getSubtitleView and getTitle return the text views from arguments 17, 19 and
     * 20, while getEndTime returns the one from argument 9.
     */
    public AppCompatTextView getStartTime() { return titleLabel; }
    public AppCompatImageView getSubBtn() { return nextButton; }
    public AppCompatTextView getSubtitleView() { return durationLabel; }
    public AppCompatTextView getTitle() { return positionLabel; }
    /**
     * Twenty-first argument, stored as muteButton.
     */
    public AppCompatImageView getToastCloseView() { return muteButton; }
    public LinearLayoutCompat getToastSubscribeLayout() { return qualityPanel; }
    public LinearLayoutCompat getToolbar() { return captionPanel; }
    public AppCompatImageView getVideoAdCloseBtn() { return fullscreenButton; }
    public LinearLayoutCompat getVideoControlLay() { return volumePanel; }
    public AppCompatImageView getVideoFloatingBtn() { return rewindButton; }
    public AppCompatImageView getVideoLockBtn() { return forwardButton; }
    /**
     * Twenty-eighth argument, a LinearLayoutCompat, while getVideoMuteImg and getVideoMuteTxt
     * return arguments 29 and 30.
     */
    public LinearLayoutCompat getVideoMuteBtn() { return lockPanel; }
    public AppCompatImageView getVideoMuteImg() { return lockButton; }
    public AppCompatTextView getVideoMuteTxt() { return subtitleLabel; }
    /**
     * getVideoNext10BtnLand and getVideoPrevious10BtnLand return arguments 31 and 34, stored as
     * captionButton and replayButton.
     */
    public AppCompatImageView getVideoNext10BtnLand() { return captionButton; }
    public AppCompatImageView getVideoNextBtn() { return settingsButton; }
    public AppCompatImageView getVideoPlayBtn() { return shareButton; }
    public AppCompatImageView getVideoPrevious10BtnLand() { return replayButton; }
    public AppCompatImageView getVideoPreviousBtn() { return castButton; }
    /**
     * Thirty-sixth argument, a LinearLayoutCompat; getVideoRepeatImg, getVideoRepeatImgLand and
     * getVideoRepeatTxt return arguments 37, 38 and 39.
     */
    public LinearLayoutCompat getVideoRepeatBtn() { return infoPanel; }
    public AppCompatImageView getVideoRepeatImg() { return closeButton; }
    public AppCompatImageView getVideoRepeatImgLand() { return likeButton; }
    public AppCompatTextView getVideoRepeatTxt() { return errorLabel; }
    public AppCompatImageView getVideoScale() { return downloadButton; }
    /**
     * Forty-first argument, the only seek bar passed in.
     */
    public AppCompatSeekBar getVideoSeek() { return seekBar; }
    public LinearLayoutCompat getVideoSpeedBtn() { return tipPanel; }
    public LinearLayoutCompat getVideoSsBtn() { return hintPanel; }
    /**
     * Forty-fourth argument, stored as rateButton.
     */
    public AppCompatImageView getVideoUnLockBtn() { return rateButton; }
    public AppCompatImageView getVolumeIcon() { return menuButton; }
    public LinearLayoutCompat getVolumeLay() { return bufferPanel; }
    /**
     * Last argument, the second ProgressBar; getBrightnessProgress returns the first.
     */
    public ProgressBar getVolumeProgress() { return bufferProgress; }
}
