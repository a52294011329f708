/*
 * Builds the language picker screen. initData makes one LanguageModel per entry of the parallel
 * languages and languagesCode arrays, marks as chosen the entry whose index equals the saved
 * LANGUAGE_TYPE preference, and gives the list to a LanguageAdapter in the RecyclerView. Tapping a
 * row saves the tapped index as the new preference, opens MainActivity through openByTask and
 * reloads translations through the application. The preference stores the list index, not the
 * languagesCode value.
 */
package com.zenmebex.swiftfinder.component.language;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenmebex.base_core.navigationbar.DefaultNavigationBar;
import com.zenmebex.base_model.util.SpUtils;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.SFApplication;
import com.zenmebex.swiftfinder.component.main.MainActivity;
import com.zenmebex.swiftfinder.component.partner.BaseTutorialsActivity;
import com.zenmebex.swiftfinder.util.SimpleDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class LanguageSettingActivity extends BaseTutorialsActivity {

    private static final String TAG = "LanguageSettingActivity";
    @BindView(R.id.rv_language)
    RecyclerView rvLanguage;
    private LanguageAdapter mAdapter;
    private LanguageModel languageModel;
    private int chooseLanguageType;

    private String[] languages = new String[]{"系统语言", "简体中文", "English", "日本語", "Español", "Français", "한국어", "العربية"};
    /**
     * Index-aligned with languages, so entry i gets code languagesCode[i]. Both arrays must keep
     * the same length and order, because the loops run to languages.length and index both.
     */
    private int[] languagesCode = new int[]{0, 2, 1, 7, 4, 5, 3,6};
    private List<LanguageModel>languageModels;
    @Override
    protected int getContentView() {
        return R.layout.activity_language_setting;
    }

    @Override
    protected void initTitle() {
        new DefaultNavigationBar.DefaultNavigationBarBuilder(this)
                .setTitle(getString(R.string.device_setting_language))
                .setLeftTextHtml("&#xe911;")
                .setLeftClickListener(v -> finish())
                .setRightClickListener(v -> {
                })
                .create();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        languageModels = new ArrayList<>();
        // The default 0 chooses the first entry when nothing has been saved. A stored value
        // outside 0 to 7 leaves no entry chosen.
        int languageType = SpUtils.getIntValue(SpUtils.LANGUAGE_TYPE,0);
        for (int i = 0; i < languages.length; i++) {
            languageModel = new LanguageModel();
            if (i == languageType){
                languageModel.setChoose(true);
            }else{
                languageModel.setChoose(false);
            }
            languageModel.setLanguage(languages[i]);
            languageModel.setLanguageCode(languagesCode[i]);
            languageModels.add(languageModel);
        }
        mAdapter = new LanguageAdapter(languageModels);
        rvLanguage.setLayoutManager(new LinearLayoutManager(this));
        rvLanguage.addItemDecoration(new SimpleDividerItemDecoration(getContext()));
        rvLanguage.setAdapter(mAdapter);
        mAdapter.setOnLanguageClickListener(position -> {

            // Saves the row index: tapping "English" (index 2) stores 2, not its code 1, and the
            // next initData marks index 2 as chosen.
            SpUtils.saveIntValue(SpUtils.LANGUAGE_TYPE, position);
            MainActivity.openByTask(this);

            SFApplication.getInstance().loadTranslations();
        });
    }

    /**
     * Rebuilds the list with the given index chosen and hands it to the adapter through
     * setLanguageModels. The adapter is not asked to redraw here.
     */
    private void refreshLanguageList(int position){
        languageModels = new ArrayList<>();
        for (int i = 0; i < languages.length; i++) {
            languageModel = new LanguageModel();
            if (i == position){
                languageModel.setChoose(true);
            }else{
                languageModel.setChoose(false);
            }
            languageModel.setLanguage(languages[i]);
            languageModel.setLanguageCode(languagesCode[i]);
            languageModels.add(languageModel);
            mAdapter.setLanguageModels(languageModels);
        }
    }
}
