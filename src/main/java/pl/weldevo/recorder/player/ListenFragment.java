/*
 * Shows the list of recordings, a waveform, a seek bar and a chronometer for the selected one, and
 * drives playback through ListenFragmentViewModel while sort choices come from SortViewModel.
 * onViewCreated builds the RecyclerView and its RecordsAdapter, attaches the play, forward and
 * rewind click handlers once storage permission is granted, and wires the observers in
 * observeData. The index of the selected record lives in selectedPosition; adapter clicks and the
 * forward and rewind controls change it, each change resets or selects a record in the view model
 * and starts a background thread (run) that copies the player position into the seek bar once a
 * second. Views are looked up by id through findCachedView, whose cache is emptied in
 * onDestroyView.
 */
package pl.weldevo.recorder.player;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.solbedex.waveform.SimpleWaveformView;
import com.github.solbedex.waveform.soundfile.SoundFile;

import pl.weldevo.recorder.RecorderViewIds;
import pl.weldevo.recorder.settings.Record;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;
import java.util.List;

/**
 * Fragment responsible for displaying records, waveform and for playing audio.
 *
 */
public final class ListenFragment extends Fragment implements SeekBar.OnSeekBarChangeListener, Runnable {

    /**
     * Both view models are created on first access through the factory lambdas below, with this
     * fragment as the store owner; NONE mode puts no lock around that first creation.
     */
    private final Lazy sortViewModelDelegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new SortViewModelFactory(this, null, null));
    private final Lazy viewModelDelegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ListenViewModelFactory(this, null, null));
    private LinearLayoutManager layoutManager;
    private RecordsAdapter adapter;
    /**
     * Index into the adapter's record list of the record that play, forward and rewind act on;
     * changeCurrent turns -1 into 0.
     */
    private int selectedPosition;
    /**
     * Maps view id to View; filled on demand by findCachedView and emptied by clearViewCache when
     * the view is destroyed.
     */
    private HashMap viewCache;
    /**
     * Sort direction and sort key strings handed to getSortedRecords; findSortingMethod rewrites
     * them before each sort.
     */
    private String sortingModeAsc = "ASC";
    private String sortingBy = "name";

    /**
     * Must run after setupRecyclerView, because it reads this.adapter for clicked and scroll
     * positions. Every observer is tied to the view lifecycle owner, so it is removed together
     * with the view and added again when a new view is created.
     */
    private final void observeData() {
        this.getViewModel().getRecords().observe(this.getViewLifecycleOwner(), new Observer<List<Record>>() {
            @Override
            public final void onChanged(List<Record> it) {
                ListenFragment.this.updateEmptyState(it);
            }
        });
        // The playing and stopped flags are zipped into one Pair so the listener sees both at
        // once: first is playing, second is stopped, which updateButtons receives as paused. For
        // (true, true): the play icon and text are shown, the adapter is set paused,
        // startResetTimer starts the chronometer and pauseResumeTimer then rebases it to the saved
        // position and stops it, so the timer ends frozen.
        LiveData playbackState = pl.weldevo.extensions.LiveDataExtKt.zipLiveData(this.getViewModel().isPlaying(), this.getViewModel().isStopped());
        LifecycleOwner owner = this.getViewLifecycleOwner();
        final class PlaybackStateListener extends Lambda implements Function1 {

            public final void handlePlaybackState(Pair<Boolean, Boolean> it) {
                ListenFragment.this.updateButtons(it.component1().booleanValue(), it.component2().booleanValue());
                ListenFragment.this.startResetTimer(it.component1().booleanValue());
                ListenFragment.this.pauseResumeTimer(it.component2().booleanValue());
            }

            @Override
            public Object invoke(Object value) {
                this.handlePlaybackState((Pair<Boolean, Boolean>) value);
                return Unit.INSTANCE;
            }

            PlaybackStateListener() {
                super(1);
            }
        }

        pl.weldevo.extensions.LiveDataExtKt.observe(playbackState, owner, new PlaybackStateListener());
        // The sort key index and ascending flag are zipped; observeNonNull means sortRecords runs
        // only for a non-null pair.
        LiveData sortState = pl.weldevo.extensions.LiveDataExtKt.zipLiveData(this.getSortViewModel().getSortingBy(), this.getSortViewModel().getSortingMode());
        owner = this.getViewLifecycleOwner();
        final class SortStateListener extends Lambda implements Function1 {

            public final void handleSort(Pair<Integer, Boolean> it) {
                ListenFragment.this.sortRecords(it.component1().intValue(), it.component2().booleanValue());
            }

            @Override
            public Object invoke(Object value) {
                this.handleSort((Pair<Integer, Boolean>) value);
                return Unit.INSTANCE;
            }

            SortStateListener() {
                super(1);
            }
        }
        pl.weldevo.extensions.LiveDataExtKt.observeNonNull(sortState, owner, new SortStateListener());
        // The sort text from SortViewModel is copied into ListenFragmentViewModel, whose own sort
        // text is what onViewCreated shows on the sort control.
        this.getSortViewModel().getSortText().observe(this.getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public final void onChanged(String sortBy) {
                ListenFragmentViewModel viewModel = ListenFragment.this.getViewModel();
                viewModel.setSortText(sortBy);
            }
        });
        RecordsAdapter recordsAdapter = this.adapter;
        // A record tapped in the list becomes the selected position.
        recordsAdapter.getClickedPosition().observe(this.getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public final void onChanged(Integer it) {
                ListenFragment.this.changeCurrent(it);
            }
        });
        recordsAdapter = this.adapter;
        // Scroll requests from the adapter always scroll, unlike scrollTo, which first checks
        // visibility.
        recordsAdapter.getScrollPosition().observe(this.getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public final void onChanged(Integer it) {
                ListenFragment.this.scrollToItem(it);
            }
        });
        // Each new current record first sets the seek bar range and length text, then is handed to
        // the view model to be prepared for playback.
        this.getViewModel().getCurrentRecord().observe(this.getViewLifecycleOwner(), new Observer<Record>() {
            @Override
            public final void onChanged(Record it) {
                ListenFragment.this.displayRecordData(it);
                ListenFragment.this.getViewModel().prepareRecord(it);
            }
        });
        ((SeekBar) this.findCachedView(RecorderViewIds.playSeekBar)).setOnSeekBarChangeListener(this);
        // A loaded SoundFile is drawn into the waveform view.
        LiveData soundFileData = this.getViewModel().getSoundFile();
        owner = this.getViewLifecycleOwner();
        final class SoundFileListener extends Lambda implements Function1 {

            public final void onWaveformLoaded(SoundFile soundFile) {
                ListenFragment.this.setWaveform(soundFile);
            }

            @Override
            public Object invoke(Object value) {
                this.onWaveformLoaded((SoundFile) value);
                return Unit.INSTANCE;
            }

            SoundFileListener() {
                super(1);
            }
        }

        pl.weldevo.extensions.LiveDataExtKt.observe(soundFileData, owner, new SoundFileListener());
    }

    /**
     * Scrolls only when selectedPosition lies outside the visible range: with items 3 to 8 on
     * screen, a selection of 10 scrolls and a selection of 5 does nothing. Relies on layoutManager
     * set by setupRecyclerView.
     */
    private final void scrollTo() {
        Integer firstVisible = this.layoutManager != null ? this.layoutManager.findFirstVisibleItemPosition() : null;
        Integer lastVisible = this.layoutManager != null ? this.layoutManager.findLastVisibleItemPosition() : null;
        int firstVisibleIndex = firstVisible;
        int lastVisibleIndex = lastVisible;
        if (firstVisibleIndex > this.selectedPosition || lastVisibleIndex < this.selectedPosition) {
            RecyclerView recyclerView = (RecyclerView) this.findCachedView(RecorderViewIds.recView);
            RecyclerView.LayoutManager recyclerLayoutManager = recyclerView.getLayoutManager();
            if (recyclerLayoutManager != null) {
                recyclerLayoutManager.scrollToPosition(this.selectedPosition);
            }
        }
    }

    /**
     * A Chronometer shows elapsedRealtime minus its base, so subtracting the saved playback
     * position in milliseconds makes it read that position: 65000 ms shows 1:05. With no saved
     * position the base is now, so it shows zero.
     */
    private final void setTimerBase() {
        Integer position = this.getViewModel().getPlaybackPosition().getValue();
        Chronometer timer;
        if (position != null) {
            timer = (Chronometer) this.findCachedView(RecorderViewIds.playTimer);
            timer.setBase(SystemClock.elapsedRealtime() - position.intValue());
        } else {
            timer = (Chronometer) this.findCachedView(RecorderViewIds.playTimer);
            long now = SystemClock.elapsedRealtime();
            timer.setBase(now);
        }

    }

    private final void startTimer() {
        ((Chronometer) this.findCachedView(RecorderViewIds.playTimer)).start();
    }

    /**
     * Method starts observing playback progress on a background thread.
     *
     */
    private final void startSeekThread() {
        // Each call starts one more thread running run(); such a thread ends by itself once
        // playback is no longer both playing and not stopped. The padding is set on every call.
        SeekBar seekBar = (SeekBar) this.findCachedView(RecorderViewIds.playSeekBar);
        seekBar.setPadding(10, 0, 10, 0);
        this.findCachedView(RecorderViewIds.mWaveformView).setPadding(5, 10, 5, 10);
        // Only an explicit false resets the seek bar to zero; a null playing flag leaves the
        // progress as it is.
        Boolean playing = this.getViewModel().isPlaying().getValue();
        if (playing != null && playing == false) {
            SeekBar playSeekBar = (SeekBar) this.findCachedView(RecorderViewIds.playSeekBar);
            playSeekBar.setProgress(0);
        }

        (new Thread(this)).start();
    }

    /**
     * Maps the SortViewModel index 0 to 4 to the key name used by getSortedRecords. Any other
     * index leaves sortingBy at its previous value, while the direction is always rewritten.
     */
    private final void findSortingMethod(int by, boolean ascMode) {
        switch (by) {
            case 0:
                this.sortingBy = "name";
                break;
            case 1:
                this.sortingBy = "shortDate";
                break;
            case 2:
                this.sortingBy = "duration";
                break;
            case 3:
                this.sortingBy = "size";
                break;
            case 4:
                this.sortingBy = "length";
        }

        this.sortingModeAsc = ascMode ? "ASC" : "DESC";
    }

    /**
     * findCachedView returns null when the fragment has no view, so the waveform is set only while
     * the view exists; invalidate forces a redraw with the new file.
     */
    private final void setWaveform(SoundFile soundFile) {
        if (this.findCachedView(RecorderViewIds.mWaveformView) != null) {
            ((SimpleWaveformView) this.findCachedView(RecorderViewIds.mWaveformView)).setAudioFile(soundFile);
            ((SimpleWaveformView) this.findCachedView(RecorderViewIds.mWaveformView)).invalidate();
        }

    }

    /**
     * With no records it shows the placeholder, makes the six transport views unclickable, hides
     * the waveform (INVISIBLE keeps its space), resets the length text and disables the seek bar.
     * Otherwise it reverses each of these except the length text, which displayRecordData sets.
     * Play handlers index the list, so they must stay unclickable while it is empty.
     */
    private final void updateEmptyState(List<Record> records) {
        View[] images = new View[]{this.findCachedView(RecorderViewIds.playButton), this.findCachedView(RecorderViewIds.playImage), this.findCachedView(RecorderViewIds.forwardButton), this.findCachedView(RecorderViewIds.forwardImage), this.findCachedView(RecorderViewIds.rewindImage), this.findCachedView(RecorderViewIds.rewindButton)};
        View view;
        int index;
        SeekBar seekBar;
        if (records.isEmpty()) {
            view = this.findCachedView(RecorderViewIds.noRecords);
            view.setVisibility(View.VISIBLE);

            // The bound 6 is the length of the images array above.
            for (index = 0; index < 6; ++index) {
                view = images[index];
                view.setClickable(false);
            }

            view = this.findCachedView(RecorderViewIds.mWaveformView);
            view.setVisibility(View.INVISIBLE);
            TextView lengthText = (TextView) this.findCachedView(RecorderViewIds.recordLengthText);
            lengthText.setText(this.getString(pl.weldevo.recordernetigen.R.string.time_zero));
            seekBar = (SeekBar) this.findCachedView(RecorderViewIds.playSeekBar);
            seekBar.setEnabled(false);
        } else {
            view = this.findCachedView(RecorderViewIds.noRecords);
            view.setVisibility(View.GONE);

            for (index = 0; index < 6; ++index) {
                view = images[index];
                view.setClickable(true);
            }

            view = this.findCachedView(RecorderViewIds.mWaveformView);
            view.setVisibility(View.VISIBLE);
            seekBar = (SeekBar) this.findCachedView(RecorderViewIds.playSeekBar);
            seekBar.setEnabled(true);
        }

    }

    /**
     * The duration is in milliseconds while the seek bar counts whole seconds, so integer division
     * truncates: 125400 ms gives a maximum of 125.
     */
    private final void displayRecordData(Record currentRecord) {
        SeekBar seekBar = (SeekBar) this.findCachedView(RecorderViewIds.playSeekBar);
        seekBar.setMax(currentRecord.getDuration() / 1000);
        TextView lengthText = (TextView) this.findCachedView(RecorderViewIds.recordLengthText);
        lengthText.setText(currentRecord.getDurationText());
    }

    /**
     * The paused argument is the stopped flag. Playing and paused shows the play icon; playing and
     * not paused shows the pause icon; not playing shows the play icon and makes the seek bar
     * unclickable. The adapter is told it is paused in every case except active playback.
     */
    private final void updateButtons(boolean playing, boolean paused) {
        if (playing) {
            ImageView playButton = (ImageView) this.findCachedView(RecorderViewIds.playButton);
            if (paused) {
                playButton.setImageResource(pl.weldevo.recordernetigen.R.drawable.btn_play_off);
                ((ImageView) this.findCachedView(RecorderViewIds.playImage)).setImageResource(pl.weldevo.recordernetigen.R.drawable.icn_play);
                TextView playText = (TextView) this.findCachedView(RecorderViewIds.playText);
                playText.setText(this.getString(pl.weldevo.recordernetigen.R.string.play));
                this.adapter.setPaused(true);
            } else {
                playButton.setImageResource(pl.weldevo.recordernetigen.R.drawable.btn_play_on);
                ((ImageView) this.findCachedView(RecorderViewIds.playImage)).setImageResource(pl.weldevo.recordernetigen.R.drawable.icn_pause);
                TextView playText = (TextView) this.findCachedView(RecorderViewIds.playText);
                playText.setText(this.getString(pl.weldevo.recordernetigen.R.string.pause));
                this.adapter.setPaused(false);
            }
        } else {
            ((ImageView) this.findCachedView(RecorderViewIds.playButton)).setImageResource(pl.weldevo.recordernetigen.R.drawable.btn_play_off);
            ((ImageView) this.findCachedView(RecorderViewIds.playImage)).setImageResource(pl.weldevo.recordernetigen.R.drawable.icn_play);
            TextView playText = (TextView) this.findCachedView(RecorderViewIds.playText);
            playText.setText(this.getString(pl.weldevo.recordernetigen.R.string.play));
            this.adapter.setPaused(true);
            SeekBar seekBar = (SeekBar) this.findCachedView(RecorderViewIds.playSeekBar);
            seekBar.setClickable(false);
        }

    }

    /**
     * Turns the index and flag into key and direction strings, then observes the sorted list from
     * the view model; each non-null emission replaces the adapter's records. The adapter refresh
     * runs right after the observer is attached.
     */
    private final void sortRecords(int sortIndex, boolean ascending) {
        this.findSortingMethod(sortIndex, ascending);
        LiveData it = this.getViewModel().getSortedRecords(this.sortingBy, this.sortingModeAsc);
        LifecycleOwner owner = this.getViewLifecycleOwner();
        final class RecordsSortListener extends Lambda implements Function1 {

            public final void onRecordsSorted(List<Record> it) {
                ListenFragment.this.adapter.setRecords(it);
            }

            @Override
            public Object invoke(Object value) {
                this.onRecordsSorted((List<Record>) value);
                return Unit.INSTANCE;
            }

            RecordsSortListener() {
                super(1);
            }
        }

        pl.weldevo.extensions.LiveDataExtKt.observeNonNull(it, owner, new RecordsSortListener());
        this.adapter.refresh();
    }

    /**
     * The adapter receives the view model and the child fragment manager; observeData depends on
     * this.adapter being assigned here.
     */
    private final void setupRecyclerView(Context context) {
        this.layoutManager = new LinearLayoutManager(context);
        RecyclerView recyclerView = (RecyclerView) this.findCachedView(RecorderViewIds.recView);
        recyclerView.setLayoutManager(this.layoutManager);
        this.adapter = new RecordsAdapter(this.getViewModel(), context, this.getChildFragmentManager());
        RecyclerView recordsView = (RecyclerView) this.findCachedView(RecorderViewIds.recView);
        recordsView.setAdapter(this.adapter);
    }

    /**
     * A position of -1 becomes 0 so the index stays usable by the play handlers; the player is
     * reset and a seek thread is started.
     */
    private final void changeCurrent(int position) {
        this.selectedPosition = position;
        if (position == -1) {
            this.selectedPosition = 0;
        }
        this.getViewModel().resetPlayer();
        this.startSeekThread();
    }

    /**
     * Scrolls to the position unconditionally, with no visibility check.
     */
    private final void scrollToItem(int position) {
        RecyclerView recyclerView = (RecyclerView) this.findCachedView(RecorderViewIds.recView);
        RecyclerView.LayoutManager recyclerLayoutManager = recyclerView.getLayoutManager();
        if (recyclerLayoutManager != null) {
            recyclerLayoutManager.scrollToPosition(position);
        }
    }

    /**
     * On stop the timer is rebased to the saved position and frozen. Otherwise it is rebased and
     * started only when isPlaying is true, so counting continues from the saved position.
     */
    private final void pauseResumeTimer(boolean stopped) {
        if (stopped) {
            this.setTimerBase();
            ((Chronometer) this.findCachedView(RecorderViewIds.playTimer)).stop();
        } else {
            Boolean playing = this.getViewModel().isPlaying().getValue();
            if (playing != null && playing) {
                this.setTimerBase();
                this.startTimer();
            }
        }

    }

    /**
     * Starting sets the base before start so counting begins at the saved position. Stopping halts
     * first, then rebases, so the shown time snaps to the saved position, or to zero when none is
     * saved.
     */
    private final void startResetTimer(boolean playing) {
        if (playing) {
            this.setTimerBase();
            ((Chronometer) this.findCachedView(RecorderViewIds.playTimer)).start();
        } else {
            ((Chronometer) this.findCachedView(RecorderViewIds.playTimer)).stop();
            this.setTimerBase();
        }

    }

    /**
     * Method changes currently playing record according to selectedPosition property.
     *
     */
    private final void changeRecord() {
        // selectedPosition must already be a valid index. The item is highlighted, scrolled into
        // view if off screen, selected in the view model by its path, the seek bar returns to zero
        // and a new seek thread starts.
        RecordsAdapter recordsAdapter = this.adapter;
        recordsAdapter.selectItem(this.selectedPosition);
        this.scrollTo();
        ListenFragmentViewModel viewModel = this.getViewModel();
        recordsAdapter = this.adapter;
        viewModel.selectRecord(recordsAdapter.getRecords().get(this.selectedPosition).getPath());
        SeekBar seekBar = (SeekBar) this.findCachedView(RecorderViewIds.playSeekBar);
        seekBar.setProgress(0);
        this.startSeekThread();
    }

    /**
     * Wraps from the last record to the first: with 4 records, position 3 becomes 0 and position 1
     * becomes 2.
     */
    private final void changeRecordNext() {
        int current = this.selectedPosition;
        RecordsAdapter recordsAdapter = this.adapter;
        this.selectedPosition = current < recordsAdapter.getRecords().size() - 1 ? this.selectedPosition + 1 : 0;
        this.changeRecord();
    }

    /**
     * Wraps from the first record to the last: with 4 records, position 0 becomes 3 and position 2
     * becomes 1.
     */
    private final void changeRecordPrev() {
        int prev = this.selectedPosition;
        if (prev > 0) {
            --prev;
        } else {
            RecordsAdapter recordsAdapter = this.adapter;
            prev = recordsAdapter.getRecords().size() - 1;
        }

        this.selectedPosition = prev;
        this.changeRecord();
    }

    /**
     * If write storage is not granted, both storage permissions are requested with request code 0
     * and the answer arrives in onRequestPermissionsResult; if it is granted the transport
     * handlers are attached at once. Without a context nothing happens.
     */
    private final void checkPermissions() {
        Context context = this.getContext();
        if (context != null) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                this.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
            } else {
                this.setPlayClickListeners();
                this.setForwardClickListeners();
                this.setRewindClickListeners();
            }
        }

    }

    /**
     * Progress is in seconds and is split into minutes and seconds: 125 gives 2 and 5 and uses
     * seekbar_helper because 5 is under 10, while 130 gives 2 and 10 and uses
     * seekbar_helper_longer.
     */
    private final void updateSeekBar() {
        SeekBar seekBar = (SeekBar) this.findCachedView(RecorderViewIds.playSeekBar);
        int progress = seekBar.getProgress();
        int sec = progress % 60;
        TextView helperText;
        String text;
        if (sec < 10) {
            helperText = (TextView) this.findCachedView(RecorderViewIds.seekBarHelper);
            text = this.getString(pl.weldevo.recordernetigen.R.string.seekbar_helper, new Object[]{progress / 60, sec});
        } else {
            helperText = (TextView) this.findCachedView(RecorderViewIds.seekBarHelper);
            text = this.getString(pl.weldevo.recordernetigen.R.string.seekbar_helper_longer, new Object[]{progress / 60, sec});
        }
        helperText.setText(text);

    }

    /**
     * Resolves the lazy delegate, creating the SortViewModel on the first call.
     */
    private final SortViewModel getSortViewModel() {
        return (SortViewModel) this.sortViewModelDelegate.getValue();
    }

    /**
     * Resolves the lazy delegate, creating the ListenFragmentViewModel on the first call.
     */
    private final ListenFragmentViewModel getViewModel() {
        return (ListenFragmentViewModel) this.viewModelDelegate.getValue();
    }

    /**
     * The forward button and its image both move to the next record.
     */
    private final void setForwardClickListeners() {
        ((ImageView) this.findCachedView(RecorderViewIds.forwardButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ListenFragment.this.changeRecordNext();
            }
        });
        ((ImageView) this.findCachedView(RecorderViewIds.forwardImage)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ListenFragment.this.changeRecordNext();
            }
        });
    }

    /**
     * The play button and its image toggle playback of the record at selectedPosition, found by
     * its path in the adapter's list, then start a seek thread to follow progress.
     */
    private final void setPlayClickListeners() {
        ((ImageView) this.findCachedView(RecorderViewIds.playButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ListenFragmentViewModel viewModel = ListenFragment.this.getViewModel();
                RecordsAdapter recordsAdapter = ListenFragment.this.adapter;
                viewModel.togglePlayback(recordsAdapter.getRecords().get(ListenFragment.this.selectedPosition).getPath());
                ListenFragment.this.startSeekThread();
            }
        });
        ((ImageView) this.findCachedView(RecorderViewIds.playImage)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ListenFragmentViewModel viewModel = ListenFragment.this.getViewModel();
                RecordsAdapter recordsAdapter = ListenFragment.this.adapter;
                viewModel.togglePlayback(recordsAdapter.getRecords().get(ListenFragment.this.selectedPosition).getPath());
                ListenFragment.this.startSeekThread();
            }
        });
    }

    /**
     * The rewind button and its image both move to the previous record.
     */
    private final void setRewindClickListeners() {
        ((ImageView) this.findCachedView(RecorderViewIds.rewindButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ListenFragment.this.changeRecordPrev();
            }
        });
        ((ImageView) this.findCachedView(RecorderViewIds.rewindImage)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ListenFragment.this.changeRecordPrev();
            }
        });
    }

    /**
     * The cache is emptied so ids do not keep pointing at views of the destroyed hierarchy.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    /**
     * While playing, playback is paused at the seek bar second times 1000, so the resume point is
     * cut to a whole second: progress 42 pauses at 42000 ms.
     */
    @Override
    public void onPause() {
        super.onPause();
        Boolean playing = this.getViewModel().isPlaying().getValue();
        if (playing != null && playing == true) {
            ListenFragmentViewModel viewModel = this.getViewModel();
            SeekBar seekBar = (SeekBar) this.findCachedView(RecorderViewIds.playSeekBar);
            int progress = seekBar.getProgress();
            viewModel.pauseAt(progress * 1000);
        }

    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(pl.weldevo.recordernetigen.R.layout.fragment_listen, container, false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result, the write permission, decides. An empty result, as when the
        // request is cancelled, counts as denied.
        if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            this.setPlayClickListeners();
            this.setForwardClickListeners();
            this.setRewindClickListeners();
            // Attaching a listener makes a control clickable again, so an empty list turns them off.
            List<Record> records = this.getViewModel().getRecords().getValue();
            if (records != null) {
                this.updateEmptyState(records);
            }
        } else {
            Toast.makeText(this.getContext(), this.getString(pl.weldevo.recordernetigen.R.string.no_permission), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * setupRecyclerView must run before observeData, which reads the adapter; checkPermissions
     * runs first so the handlers are attached before any data arrives.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Context context = this.getContext();
        if (context != null) {
            this.setupRecyclerView(context);
        }

        this.checkPermissions();
        this.observeData();
        // The sort control opens the sort dialog and shows the stored key and direction.
        final TextView sortControl = (TextView) this.findCachedView(RecorderViewIds.sortIcon);
        sortControl.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                new SortFragment().show(ListenFragment.this.getChildFragmentManager(), null);
            }
        });
        this.getViewModel().getSortText().observe(this.getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public final void onChanged(String text) {
                sortControl.setText(text);
            }
        });
    }

    /**
     * Returns the cached view for the id, or on a miss looks it up under the root view and caches
     * it. Without a root view it returns null and caches nothing. A null stored for an unknown id
     * reads as a miss, so the lookup is tried again on each call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root != null) {
                view = root.findViewById(id);
                this.viewCache.put(id, view);
            } else {
                view = null;
            }
        }

        return view;
    }

    /**
     * Runs for every change, whether by the user or by the seek thread, so the helper text always
     * matches the progress.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        this.updateSeekBar();
    }

    /**
     * While the user drags, playback is paused at the current second and the helper text is shown.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        Boolean playing = this.getViewModel().isPlaying().getValue();
        if (playing != null && playing == true) {
            ListenFragmentViewModel viewModel = this.getViewModel();
            SeekBar playSeekBar = (SeekBar) this.findCachedView(RecorderViewIds.playSeekBar);
            int progress = playSeekBar.getProgress();
            viewModel.pauseAt(progress * 1000);
        }

        TextView helperText = (TextView) this.findCachedView(RecorderViewIds.seekBarHelper);
        helperText.setVisibility(View.VISIBLE);
    }

    /**
     * If playing, playback is paused at the dropped second; otherwise that second, in
     * milliseconds, becomes the start position. Then playback of the current record is toggled by
     * its path, the helper is hidden and a new seek thread starts.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        Boolean playing = this.getViewModel().isPlaying().getValue();
        if (playing != null && playing == true) {
            ListenFragmentViewModel viewModel = this.getViewModel();
            int progress = seekBar.getProgress();
            viewModel.pauseAt(progress * 1000);
        } else {
            this.getViewModel().setStartPosition(seekBar.getProgress() * 1000);
        }

        ListenFragmentViewModel viewModel = this.getViewModel();
        Record currentRecord = this.getViewModel().getCurrentRecord().getValue();
        viewModel.togglePlayback(currentRecord.getPath());
        TextView helperText = (TextView) this.findCachedView(RecorderViewIds.seekBarHelper);
        helperText.setVisibility(View.GONE);
        this.startSeekThread();
    }

    /**
     * Called from onDestroyView; a cache never created is left alone.
     */
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    /**
     * Body of the seek thread. Position starts as the saved playback position; each loop sleeps
     * one second, reads the player's position in milliseconds unless stopped, and sets the seek
     * bar in seconds. Any exception, an interrupt included, ends the thread.
     */
    @Override
    public void run() {
        Integer position = this.getViewModel().getPlaybackPosition().getValue();

        // Moves the seek bar once a second while a record is playing.
        while (Boolean.TRUE.equals(this.getViewModel().isPlaying().getValue())
                && Boolean.FALSE.equals(this.getViewModel().isStopped().getValue())) {
            try {
                Thread.sleep(1000L);
                if (Boolean.FALSE.equals(this.getViewModel().isStopped().getValue())) {
                    position = this.getViewModel().getPlayer().getCurrentPosition();
                }
            } catch (Exception e) {
                return;
            }

            // The stopped flag is checked again because it may change during the sleep; 61500 ms
            // becomes progress 61.
            if (position != null && Boolean.FALSE.equals(this.getViewModel().isStopped().getValue())
                    && this.findCachedView(RecorderViewIds.playSeekBar) != null) {
                SeekBar seekBar = (SeekBar) this.findCachedView(RecorderViewIds.playSeekBar);
                int it = position;
                seekBar.setProgress(it / 1000);
            }
        }

        // When the loop ends with playing false and stopped false, the seek bar is set to the
        // saved playback position in seconds.
        if (Boolean.FALSE.equals(this.getViewModel().isPlaying().getValue())
                && Boolean.FALSE.equals(this.getViewModel().isStopped().getValue())
                && this.findCachedView(RecorderViewIds.playSeekBar) != null) {
            SeekBar seekBar = (SeekBar) this.findCachedView(RecorderViewIds.playSeekBar);
            Integer savedPosition = this.getViewModel().getPlaybackPosition().getValue();
            seekBar.setProgress(savedPosition.intValue() / 1000);
        }
    }
}
