/*
 * Shows a tracking number as three cards and switches between them with a 500 ms transition when
 * their images are tapped. The main card holds two generated images and the number, the second
 * card a larger copy of one image, and the third a larger copy of the other. Once the container is
 * laid out, Glide builds the images from PicModel at sizes chosen for phone or tablet; each small
 * image's success starts the load of its larger copy. The toolbar saves the capture view to the
 * gallery, or shares it as a PNG with text that carries the number.
 */
package belmevo.app.ui.track.trackcode;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.transition.Scene;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import androidx.transition.ChangeTransform;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.model.UnitModelLoader;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import kotlin.Unit;

import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.fundamental.analytics.UsageLogger;
import belmevo.app.fundamental.contextutil.AppContext2;
import belmevo.app.h.resource.GlobalNavigationKeys;
import belmevo.app.h.resource.GlobalDialogRes;
import belmevo.app.h.resource.GlobalWords;
import belmevo.app.h.resource.V6AppKeys;
import belmevo.app.h.resource.V6AppScanKeys;
import belmevo.app.ui.track.TrackDrawables;
import belmevo.app.ui.track.TrackResourceIds;
import belmevo.app.ui.track.TrackViewIds;
import belmevo.app.ui.track.trackcode.glide.PicModel;
import belmevo.app.ui.track.trackcode.glide.QrCodeBitmapDecoder;
import belmevo.app.uikit.activityandfragment.YQActivity;
import belmevo.app.uikit.binding.AppBarBinding;
import belmevo.app.uikit.utils.ToastUtils;
import belmevo.app.uikit.utils.UITools;
import belmevo.app.uikit.widget.toolbar.ToolbarExt;

public class QRCodeActivity extends YQActivity {
	private ViewGroup container;
	/**
	 * All three scenes share container, and TransitionManager.go swaps which one it shows.
	 */
	private Scene secondScene;
	private Scene thirdScene;
	private Scene firstScene;
	private ImageView firstImage;
	private ImageView secondImage;
	private ImageView firstBackImage;
	private ImageView thirdImage;
	/**
	 * A single transition set is shared by every scene change; onCreate builds it before any card
	 * is set up.
	 */
	private Transition transition;
	/**
	 * Part of the first card; save and share render this view into a bitmap.
	 */
	private View captureView;
	/**
	 * onCreate overwrites this with the "trackNo" intent extra, which is null when the extra is
	 * absent.
	 */
	private String trackNo = "123456789012345";

	/**
	 * Returns Unit because the toolbar item takes a Kotlin-style function. On API 28 or lower
	 * without write permission, it only requests the permission with code 111 and
	 * onRequestPermissionsResult does the save. Otherwise it saves at once and toasts only when
	 * insertImage returned a URI.
	 */
	private Unit onSaveClick(View view) {
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P && lacksStoragePermission()) {
			ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 111);
		} else {
			if (!TextUtils.isEmpty(saveImageToGallery())) {
				ToastUtils.showMessage(GlobalWords.otherMsgOperationDone.getText());
			}
		}
		return Unit.INSTANCE;
	}

	private Unit onShareClick(View v) {
		shareQrCode();
		return Unit.INSTANCE;
	}

	/**
	 * Draws captureView at its measured size into a bitmap, inserts it into MediaStore with an
	 * empty title and description, then recycles the bitmap. Returns the inserted image's URI
	 * string, or null when the insert fails.
	 */
	private String saveImageToGallery() {
		UsageLogger.logActionWithLabel("结果页-单号操作", "保存码");
		// ARGB_8888 takes 4 bytes per pixel, so a 1080 by 600 px capture needs 2,592,000 bytes.
		Bitmap bitmap = Bitmap.createBitmap(captureView.getMeasuredWidth(), captureView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(bitmap);
		captureView.layout(captureView.getLeft(), captureView.getTop(), captureView.getRight(), captureView.getBottom());
		captureView.draw(c);
		String uri = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "", "");
		if (!bitmap.isRecycled()) {
			bitmap.recycle();
		}
		return uri;
	}

	/**
	 * Inflates the first card without attaching it, binds its app bar, and adds the save and share
	 * items and the finish action. It then wraps the layout in firstScene and enters it. If the
	 * app bar cannot be bound it returns early, and firstScene, firstImage and firstBackImage stay
	 * null.
	 */
	private void setupFirstCard() {
		ViewGroup searchBar = (ViewGroup) LayoutInflater.from(this).inflate(TrackResourceIds.LAYOUT_QR_CARD_FIRST, container, false);
		captureView = searchBar.findViewById(TrackViewIds.CAPTURE_VIEW);
		AppBarBinding toolbarBinding = DataBindingUtil.bind(searchBar.findViewById(TrackViewIds.VIEW_APP_BAR));
		if (toolbarBinding == null) {
			return;
		}
		toolbarBinding.setTitle(GlobalWords.otherQrcode.getText() + "/" + GlobalWords.otherBarcode.getText());
		//工具栏右侧保存和分享
		ToolbarExt.setItems(toolbarBinding.surfaceToolbar.toolbar, ToolbarExt.createTitledItem("F02A", GlobalWords.otherSave.getText(), this::onSaveClick),
				ToolbarExt.createTitledItem("f03c", GlobalNavigationKeys.topShare.getText(), this::onShareClick));
		toolbarBinding.setClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		firstImage = searchBar.findViewById(TrackViewIds.VIEW_IMAGE);
		TextView textView = searchBar.findViewById(TrackViewIds.VIEW_TRACK_NO);
		firstBackImage = searchBar.findViewById(TrackViewIds.VIEW_BACKGROUND_IMAGE);
		textView.setText(trackNo);
		firstScene = new Scene(container, searchBar);
		// The small image leads to the second scene and the background image to the third. Both
		// scenes are created later in onCreate, before any tap can arrive.
		firstImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TransitionManager.go(secondScene, transition);
			}
		});
		firstBackImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TransitionManager.go(thirdScene, transition);
			}
		});
		// Entering makes this card the initial content of container.
		firstScene.enter();
	}

	/**
	 * Builds the second scene around its own layout. Its views share ids with the first card's
	 * views but are looked up inside this layout, so they are separate views; tapping the image
	 * returns to firstScene.
	 */
	private void setupSecondCard() {
		ViewGroup searchBar = (ViewGroup) LayoutInflater.from(this).inflate(TrackResourceIds.LAYOUT_QR_CARD_SECOND, container, false);
		secondImage = searchBar.findViewById(TrackViewIds.VIEW_IMAGE);
		TextView textView = searchBar.findViewById(TrackViewIds.VIEW_TRACK_NO);
		textView.setText(trackNo);
		secondScene = new Scene(container, searchBar);
		secondImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TransitionManager.go(firstScene, transition);
			}
		});
	}

	/**
	 * Builds the third scene, which holds only the larger background image; a tap returns to
	 * firstScene.
	 */
	private void setupThirdCard() {
		ViewGroup searchBar = (ViewGroup) LayoutInflater.from(this).inflate(TrackResourceIds.LAYOUT_QR_CARD_THIRD, container, false);
		thirdImage = searchBar.findViewById(TrackViewIds.VIEW_BACKGROUND_IMAGE);
		thirdScene = new Scene(container, searchBar);
		thirdImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TransitionManager.go(firstScene, transition);
			}
		});
	}

	private boolean lacksStoragePermission() {
		return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED;
	}

	/**
	 * Renders captureView the same way as saveImageToGallery and writes it as share.png in the
	 * cache directory. It then sends it with ACTION_SEND through a chooser whose text is the share
	 * title followed by a link that carries trackNo. The stream URI comes from FileProvider, so
	 * the provider's paths must cover the cache directory.
	 */
	public void shareQrCode() {
		UsageLogger.logActionWithLabel("结果页-单号操作", "分享码");
		//分享

		Bitmap bitmap = Bitmap.createBitmap(captureView.getMeasuredWidth(), captureView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(bitmap);
		captureView.layout(captureView.getLeft(), captureView.getTop(), captureView.getRight(), captureView.getBottom());
		captureView.draw(c);

		String shareTitle = V6AppKeys.ogDesc.getText();
		String uri = "https://www.tracking.example/?nums=" + trackNo;
		String content = shareTitle + "  \n" + uri;
		try {
			String path = getCacheDir().getPath() + "/share.png";
			File file = new File(path);
			FileOutputStream fileOutputStream = new FileOutputStream(file);
			// PNG is lossless, so the quality value 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
			fileOutputStream.flush();
			fileOutputStream.close();
			//给图片添加可读权限
			file.setReadable(true, false);
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("image/*");
			intent.putExtra(Intent.EXTRA_TEXT, content);
			Uri u = null;
			u = FileProvider.getUriForFile(this, "belmevo.app.provider", file);
			intent.putExtra(Intent.EXTRA_STREAM, u);
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			Intent chooserIntent = Intent.createChooser(intent, "");
			List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(chooserIntent, PackageManager.MATCH_DEFAULT_ONLY);

			// Every activity that can handle the chooser intent is also granted read and write
			// access to the URI explicitly, beyond the read flag on the intent.
			for (ResolveInfo resolveInfo : resInfoList) {
				String packageName = resolveInfo.activityInfo.packageName;
				grantUriPermission(packageName, u, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
			}
			startActivity(chooserIntent);
		} catch (Exception e) {
			// Any failure here, such as a write error or a FileProvider path that does not cover
			// the file, is only logged, and no chooser appears.
			e.printStackTrace();
			Logger.debug("QRCodeActivity", "分享失败：%s", e);
		}
		// The bitmap is recycled after both success and failure.
		if (!bitmap.isRecycled()) {
			bitmap.recycle();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registers PicModel with Glide: UnitModelLoader passes the model through unchanged and
		// QrCodeBitmapDecoder turns it into a Bitmap, which is what lets the PicModel loads below
		// work. Each onCreate appends these entries to Glide's shared registry again.
		Glide.get(this).getRegistry().append(PicModel.class, PicModel.class, UnitModelLoader.Factory.getInstance()).append(PicModel.class, Bitmap.class, new QrCodeBitmapDecoder());
		setContentView(TrackResourceIds.LAYOUT_QR_CODE);
		trackNo = getIntent().getStringExtra("trackNo");
		container = findViewById(TrackViewIds.VIEW_CONTAINER);
		TransitionSet set = new TransitionSet();
		set.addTransition(new androidx.transition.ChangeClipBounds())
				.addTransition(new androidx.transition.ChangeImageTransform())
				.addTransition(new androidx.transition.ChangeBounds())
				.addTransition(new ChangeTransform());
		// Ordering 0 runs all four transitions together, each for 500 ms.
		set.setDuration(500);
		set.setOrdering(0);
		transition = set;
		// The first card must be set up first so that captureView exists and the first scene is
		// entered; the other two are only built, not entered.
		setupFirstCard();
		setupSecondCard();
		setupThirdCard();
		// The sizes need the container's measured width, which is known only after layout. The
		// listener removes itself at once, so the loads start only once.
		container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				final int mainWidth;
				final int mainHeight;
				final int firstSize;
				final int secondWidth;
				final int secondHeight;
				final int backgroundWidth;
				// Large screens use fixed sizes, others scale with the container width
				if (!AppContext2.isTablet()) {
					int rootWidth = container.getMeasuredWidth();
					// Example: a 1080 px container where 16 dp is 48 px gives mainWidth 1080 − 96
					// = 984 px; with 48 dp at 144 px, backgroundWidth is 1080 − 288 = 792 px.
					mainWidth = rootWidth - UITools.dpToPx(16) * 2;
					mainHeight = UITools.dpToPx(100);
					firstSize = UITools.dpToPx(240);
					secondWidth = UITools.dpToPx(224);
					secondHeight = UITools.dpToPx(100);
					backgroundWidth = rootWidth - UITools.dpToPx(48) * 2;
				} else {
					mainWidth = UITools.dpToPx(392);
					mainHeight = UITools.dpToPx(100);
					firstSize = UITools.dpToPx(360);
					secondWidth = UITools.dpToPx(480);
					secondHeight = UITools.dpToPx(200);
					backgroundWidth = UITools.dpToPx(360);
				}

				// Both models carry trackNo and differ only in the boolean passed to PicModel.
				final PicModel firstModel = new PicModel(trackNo, true);
				final PicModel secondModel = new PicModel(trackNo, false);

				// Loads the first model as a firstSize square into firstBackImage. Only on success
				// does a second request load the same model at backgroundWidth into thirdImage for
				// the enlarged card.
				Glide.with(QRCodeActivity.this)
						.load(firstModel)
						.apply(new RequestOptions().override(firstSize).placeholder(TrackDrawables.PLACEHOLDER).dontAnimate())
						.listener(new RequestListener<Drawable>() {
							@Override
							public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
								return false;
							}

							@Override
							public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
								Glide.with(QRCodeActivity.this)
										.load(firstModel)
										.apply(
												new RequestOptions()
														.override(backgroundWidth)
														.fallback(TrackDrawables.FALLBACK)
														.placeholder(TrackDrawables.PLACEHOLDER)
														.dontAnimate())
										.into(thirdImage);
								// Returning false lets Glide put the resource into the target
								// itself.
								return false;
							}
						})
						.into(firstBackImage);

				// Loads the second model at mainWidth by mainHeight into firstImage with a 500 ms
				// cross-fade. On success the same model loads at secondWidth by secondHeight into
				// secondImage.
				Glide.with(QRCodeActivity.this)
						.load(secondModel)
						.apply(
								new RequestOptions().override(mainWidth, mainHeight)
										.fallback(TrackDrawables.FALLBACK)
										.placeholder(TrackDrawables.PLACEHOLDER)
										.dontAnimate())
						.transition(new DrawableTransitionOptions().crossFade(500))
						.listener(new RequestListener<Drawable>() {
							@Override
							public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
								// A failed small load never starts the larger follow-up load.
								return false;
							}

							@Override
							public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
								Glide.with(QRCodeActivity.this)
										.load(secondModel)
										.apply(
												new RequestOptions().override(secondWidth, secondHeight)
														.fallback(TrackDrawables.FALLBACK)
														.placeholder(TrackDrawables.PLACEHOLDER)
														.dontAnimate())
										.into(secondImage);
								return false;
							}
						})
						.into(firstImage);
			}
		});
	}

	/**
	 * Reacts only to request code 111 from onSaveClick. A grant runs saveImageToGallery directly,
	 * while a denial or an empty result array shows the failure title.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (requestCode == 111) {
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				saveImageToGallery();
			} else {
				// The save needs storage access; without it the save has failed (the camera text
				// does not apply here).
				ToastUtils.showMessage(GlobalDialogRes.titleFailure.getText());
			}
		}
	}
}
