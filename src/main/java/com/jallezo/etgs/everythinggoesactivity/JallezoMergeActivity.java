/*
 * Builds a merged video from clips the user picks. onCreate queries MediaStore once for every
 * video with a positive duration and fills jallezoSelect, which backs a three-column grid. Tapping
 * a cell's select icon goes to processJallezoSelect, which flips the flag in jallezoSelect and
 * adds or drops the bean in jallezoProcess, and that list backs a horizontal strip. The merge
 * button hands jallezoProcess to VideoEditor.merge in pick order while a progress layout is shown.
 * On success the output path goes to JallezoSaveActivity. Tapping the cell itself previews it in
 * JallezoMergePlayerActivity.
 */
package com.jallezo.etgs.everythinggoesactivity;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import databinding.MergeBinding;

import com.caomeigzx.nam.R;
import com.jallezo.etgs.everythinggoesutils.JallezoToastyUtil;

import java.io.File;
import java.util.ArrayList;

import videoedit.EditorListener;
import videoedit.VideoClip;
import videoedit.VideoEditor;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * The same activity listens to the select grid for whole-cell taps (preview) and for taps on the
 * select icon (toggle).
 */
public class JallezoMergeActivity extends AppCompatActivity implements OnItemClickListener, OnItemChildClickListener {
    MergeBinding jallezoMergeActivityBinding;
    /**
     * Drives the grid over jallezoSelect and draws a select icon from each bean's flag.
     */
    JallezoMergeSelectAdapter jallezoMergeSelectAdapter = new JallezoMergeSelectAdapter();
    /**
     * Drives the strip of picked clips. Its data is the jallezoProcess list itself, set in
     * onCreate.
     */
    JallezoMergeProcessAdapter jallezoMergeProcessAdapter = new JallezoMergeProcessAdapter();
    /**
     * jallezoSelect backs the grid and holds every video with its select flag.
     * jallezoProcess holds only the picked beans in tap order, and that order becomes the
     * merge input order.
     */
    ArrayList<JallezoMergeVideoBean> jallezoSelect = new ArrayList<>();
    /**
     * The process adapter holds this same list instance, so adds and removes here show after
     * notifyDataSetChanged without another setNewInstance.
     */
    ArrayList<JallezoMergeVideoBean> jallezoProcess = new ArrayList<>();

    /**
     * The progress overlay taken from the binding in onCreate. It is shown for the length of a
     * merge.
     */
    LinearLayoutCompat everythinggoesbar;


    /**
     * The tapped bean's current flag chooses between pick and unpick. The cap check runs before
     * anything changes, and it lets a pick through while fewer than seven are held. With six
     * picked, a tap makes seven. With seven picked, the next tap only shows the toast.
     */
    private void processJallezoSelect(JallezoMergeVideoBean videoBean) {


        if (!videoBean.getSelect()) {
            if (jallezoProcess.size() > 6) {

                JallezoToastyUtil.normalToast(this, "数量已达上限");

                return;
            }

            // The flag is set on every grid bean with the same path, so entries sharing a path
            // flip together.
            for (JallezoMergeVideoBean vb : jallezoSelect) {
                if (vb.getData().equals(videoBean.getData())) {
                    vb.setSelect(true);
                }
            }

            // The list passed in is the same one, so this call with notifyDataSetChanged just
            // redraws every cell's select icon.
            jallezoMergeSelectAdapter.setNewInstance(jallezoSelect);
            jallezoMergeSelectAdapter.notifyDataSetChanged();


            // JallezoMergeVideoBean has no equals override, so contains and remove match by object
            // identity. The bean comes from the grid's own list, so it matches the one added
            // earlier.
            if (!jallezoProcess.contains(videoBean)) {
                jallezoProcess.add(videoBean);
            }

        } else {
            for (JallezoMergeVideoBean vb : jallezoSelect) {
                if (vb.getData().equals(videoBean.getData())) {
                    vb.setSelect(false);
                }
            }
            jallezoMergeSelectAdapter.setNewInstance(jallezoSelect);
            jallezoMergeSelectAdapter.notifyDataSetChanged();


            jallezoProcess.remove(videoBean);
        }
        // Both branches end here so the strip always reflects the latest jallezoProcess.
        jallezoMergeProcessAdapter.notifyDataSetChanged();


    }

    /**
     * Clips are added in list order, and VideoEditor.merge receives them in that order. Output
     * goes to DCIM on external storage as "<current millis>.mp4", so each run gets a new name.
     */
    private void startMergeJallezoFile(ArrayList<JallezoMergeVideoBean> jallezoMergeVideoBeans) {

        // onSuccess and onFailure hide this layout again.
        everythinggoesbar.setVisibility(View.VISIBLE);

        String path = Environment.getExternalStorageDirectory().getAbsolutePath();
        String dir = path + File.separator + "DCIM";
        String outPath = dir + File.separator + System.currentTimeMillis() + ".mp4";
        ArrayList<VideoClip> inputList = new ArrayList<>();
        for (JallezoMergeVideoBean jallezoMergeVideoBean : jallezoMergeVideoBeans) {
            inputList.add(new VideoClip(jallezoMergeVideoBean.getData()));
        }
        VideoEditor.OutputOption outputOption = new VideoEditor.OutputOption(outPath);

        // Output is sized to the screen
        int screenWidth = this.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = this.getResources().getDisplayMetrics().heightPixels;
        outputOption.setWidth(screenWidth);
        outputOption.setHeight(screenHeight);
        // Frame rate and bit rate are passed to the editor as set, with no scaling here.
        outputOption.frameRate = 30;
        outputOption.bitRate = 10;


        // Every view change in the callbacks goes through runOnUiThread. It runs at once when
        // already on the UI thread and posts the work otherwise.
        VideoEditor.merge(inputList, outputOption, new EditorListener(){

            @Override
            public void onFailure() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        everythinggoesbar.setVisibility(View.GONE);
                        JallezoToastyUtil.normalToast(JallezoMergeActivity.this, "处理失败");
                    }
                });
            }

            // Progress is ignored, so the overlay stays up until success or failure.
            @Override
            public void onProgress(float v) {
            }

            @Override
            public void onSuccess() {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        jallezoMergeActivityBinding.mergeButton.setEnabled(true);
                        everythinggoesbar.setVisibility(View.GONE);
                        Bundle bundle = new Bundle();
                        // The output path is sent as a Serializable extra under "everythinggoesu"
                        // for the save screen.
                        bundle.putSerializable("everythinggoesu", outPath);
                        Intent intent = new Intent(JallezoMergeActivity.this, JallezoSaveActivity.class);

                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });


            }

        });


    }

    /**
     * Queries every video in MediaStore with no selection and no sort order, reading id, name,
     * file path, duration and size. Each row with a positive duration becomes a bean with isShow
     * true and isSelect false. A null cursor gives an empty list.
     */
    public ArrayList<JallezoMergeVideoBean> getJallezoLocalFiles() {
        ArrayList<JallezoMergeVideoBean> localVideoList = new ArrayList<>();
        Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DURATION,
                MediaStore.Video.Media.SIZE
        };

        Cursor cursor = getContentResolver().query(
                uri,
                projection,
                null,
                null,
                null
        );

        if (cursor != null) {

            while (cursor.moveToNext()) {
                long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
                String displayName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME));
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                long duration = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
                long size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE));


                // Skip entries without a usable duration
                if (duration > 0) {


                    // The size read from MediaStore fills the bean's createtime slot, which is the
                    // fifth constructor argument.
                    JallezoMergeVideoBean jallezoMergeVideoBean = new JallezoMergeVideoBean(
                            id,
                            displayName,
                            path,
                            duration,
                            size, true, false);
                    localVideoList.add(jallezoMergeVideoBean);
                }
            }

            // The cursor is closed only after the loop has read every row.
            cursor.close();
        }

        return localVideoList;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        jallezoMergeActivityBinding = MergeBinding.inflate(getLayoutInflater());
        setContentView(jallezoMergeActivityBinding.getRoot());
        everythinggoesbar = jallezoMergeActivityBinding.progressLayout;


        jallezoMergeActivityBinding.backButton.setOnClickListener((view -> {
            finish();

        }));

        jallezoMergeActivityBinding.mergeButton.setOnClickListener((view -> {

            // An empty pick list stops here with a toast, so merge always gets at least one clip.
            boolean hasSelect = jallezoProcess.size() > 0;
            if (!hasSelect) {
                JallezoToastyUtil.normalToast(this, "请选择视频文件");
                return;
            }
            // The live jallezoProcess list is passed, so its order at this moment is the clip
            // order.
            startMergeJallezoFile(jallezoProcess);

        }));


        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false);
        jallezoMergeActivityBinding.recyclerView.setLayoutManager(gridLayoutManager);
        jallezoMergeActivityBinding.recyclerView.setAdapter(jallezoMergeSelectAdapter);

        jallezoMergeSelectAdapter.setOnItemClickListener(this);
        jallezoMergeSelectAdapter.setOnItemChildClickListener(this);
        // Only the select icon is registered. Taps anywhere else on a cell reach onItemClick and
        // open a preview.
        jallezoMergeSelectAdapter.addChildClickViewIds(R.id.everythinggoesi);

        jallezoMergeActivityBinding.processList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        jallezoMergeActivityBinding.processList.setAdapter(jallezoMergeProcessAdapter);
        // This binds the strip to the same list instance that processJallezoSelect edits.
        jallezoMergeProcessAdapter.setNewInstance(jallezoProcess);

        ArrayList<JallezoMergeVideoBean> videoList = getJallezoLocalFiles();
        // The grid is filled synchronously in onCreate. jallezoSelect stays the adapter's
        // backing list, so later flag changes are seen on refresh.
        jallezoSelect.addAll(videoList);
        // The grid is bound to jallezoSelect itself, so flags set in processJallezoSelect show on
        // the next refresh.
        jallezoMergeSelectAdapter.setNewInstance(jallezoSelect);
        jallezoMergeSelectAdapter.notifyDataSetChanged();


    }

    @Override
    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Listeners are set only on the select adapter. The check keeps other adapters out if any
        // were ever wired to this activity.
        if (adapter == jallezoMergeSelectAdapter) {
            JallezoMergeVideoBean videoBean = jallezoMergeSelectAdapter.getItem(position);
            processJallezoSelect(videoBean);

        }

    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (adapter == jallezoMergeSelectAdapter) {


            JallezoMergeVideoBean videoBean = jallezoMergeSelectAdapter.getItem(position);

            Intent intent = new Intent(this,  JallezoMergePlayerActivity.class);
            // The clip's file path goes to the player under the "everythinggoesu" key.
            intent.putExtra("everythinggoesu", videoBean.getData());
            startActivity(intent);

        }
    }
}
