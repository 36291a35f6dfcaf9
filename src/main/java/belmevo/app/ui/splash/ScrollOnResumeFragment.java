package belmevo.app.ui.splash;

import android.view.View;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;

import belmevo.app.R;

/**
 * onResume时将ScrollView滚动到最底部
 */
public class ScrollOnResumeFragment extends Fragment {
    @Override
    public void onResume() {
        super.onResume();

        ScrollView scrollView = getView().findViewById(R.id.scrollView);
        if (scrollView != null)
            scrollView.post(new Runnable() {
                public void run() {
                    scrollView.fullScroll(View.FOCUS_DOWN);
                }
            });
    }
}
