package belmevo.app.ui.splash;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import belmevo.app.R;
import belmevo.app.h.resource.V6AppSplashKeys;

public class GuideFirstFragment extends ScrollOnResumeFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.view_guide_pages_first, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvContent = view.findViewById(R.id.tv_content);
        tvTitle.setText(V6AppSplashKeys.uiContentI41.getText());
        tvContent.setText(V6AppSplashKeys.uiContentI42.getText());
    }
}
