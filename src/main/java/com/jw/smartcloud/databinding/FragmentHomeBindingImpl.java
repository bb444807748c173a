/*
 * Binds a home view model to a fragment layout: three observable strings drive two texts and an
 * image load, and four commands become click handlers on two images and two other views.
 * setVariable and the three field listeners only set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears the bits under a lock and touches only the views whose mask
 * matches. Each pass re-registers the three observable fields in slots 0 to 2, so the listeners
 * follow whichever view model is set.
 */
package com.jw.smartcloud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import util.callback.Notifier;
import com.jw.smartcloud.databinding.adapter.BindingAdapters;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 7 to 14 of the bindings array come from these eight ids; slots 0 to 6 are tagged
        // views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131296996, 7);
        sViewsWithIds.put(2131296885, 8);
        sViewsWithIds.put(2131296655, 9);
        sViewsWithIds.put(2131296562, 10);
        sViewsWithIds.put(2131296378, 11);
        sViewsWithIds.put(2131296826, 12);
        sViewsWithIds.put(2131296709, 13);
        sViewsWithIds.put(2131296713, 14);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.ImageView mboundView5;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots cover index 14, the highest one cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the observable slot count, matching registrations 0, 1 and 2 for assistText,
        // bannerText and immediateText.
        super(bindingComponent, root, 3
            , (com.youth.banner.Banner) bindings[11]
            , (android.webkit.WebView) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[8]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (com.jw.smartcloud.view.CustomTextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Tags on the tagged views are cleared now that each view is held in a field.
        this.firstImage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.thirdImage.setTag(null);
        this.footerText.setTag(null);
        this.captionText.setTag(null);
        this.summaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 lies in every mask used in executeBindings (0x1f, 0x19, 0x1a, 0x1c and
                // 0x18), so all views are refreshed.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and changes nothing.
        if (19 == variableId) {
            this.homeViewModel = (com.jw.smartcloud.viewmodel.HomeViewModel) variable;
            synchronized(this) {
                // Bit 0x8 is in every per-view mask, so a new view model redoes all texts, the
                // image and every click handler.
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(19);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match updateRegistration: 0 is assistText, 1 is bannerText and 2 is
        // immediateText.
        switch (localFieldId) {
            case 0 :
                return onChangeHomeViewModelAssistText(fieldId);
            case 1 :
                return onChangeHomeViewModelBannerText(fieldId);
            case 2 :
                return onChangeHomeViewModelImmediateText(fieldId);
        }
        return false;
    }
    public final boolean onChangeHomeViewModelAssistText(int fieldId) {
        // Only fieldId 0, the whole-value change, sets a bit; other ids return false and skip the
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeHomeViewModelBannerText(int fieldId) {
        // Bit 0x2 reaches only the 0x1a mask, so a new banner string reloads the first image
        // without touching the texts or click handlers.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeHomeViewModelImmediateText(int fieldId) {
        // Bit 0x4 reaches only the 0x1c mask, which updates captionText.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the flags out under the lock lets changes made during this pass set new bits
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String homeViewModelAssistTextGet = null;
        Notifier homeViewModelChatCommand = null;
        Notifier homeViewModelNoticeCommand = null;
        Notifier homeViewModelMainFragmentCommand = null;
        Notifier homeViewModelNewsCommand = null;
        androidx.databinding.ObservableField<java.lang.String> homeViewModelImmediateText = null;
        androidx.databinding.ObservableField<java.lang.String> homeViewModelAssistText = null;
        java.lang.String homeViewModelBannerTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> homeViewModelBannerText = null;
        com.jw.smartcloud.viewmodel.HomeViewModel homeViewModel = this.homeViewModel;
        java.lang.String homeViewModelImmediateTextGet = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Worked case: only assistText changed, so the flags are 0x1. 0x1 & 0x19 is nonzero,
            // but 0x1 & 0x1a, 0x1 & 0x1c and 0x1 & 0x18 are zero, so only summaryText is updated.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (homeViewModel != null) {
                        // read homeViewModel.assistText
                        homeViewModelAssistText = homeViewModel.assistText;
                    }
                    // Registering the current field, null included, keeps slot 0 on this view
                    // model's assistText. A missing view model leaves the text null.
                    updateRegistration(0, homeViewModelAssistText);


                    if (homeViewModelAssistText != null) {
                        // read homeViewModel.assistText.get()
                        homeViewModelAssistTextGet = homeViewModelAssistText.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (homeViewModel != null) {
                        // read homeViewModel.bannerText
                        homeViewModelBannerText = homeViewModel.bannerText;
                    }
                    updateRegistration(1, homeViewModelBannerText);


                    if (homeViewModelBannerText != null) {
                        // read homeViewModel.bannerText.get()
                        homeViewModelBannerTextGet = homeViewModelBannerText.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (homeViewModel != null) {
                        // read homeViewModel.immediateText
                        homeViewModelImmediateText = homeViewModel.immediateText;
                    }
                    updateRegistration(2, homeViewModelImmediateText);


                    if (homeViewModelImmediateText != null) {
                        // read homeViewModel.immediateText.get()
                        homeViewModelImmediateTextGet = homeViewModelImmediateText.get();
                    }
            }


            // Commands are plain fields with no listener, so they are read only when the view
            // model changes (0x8) or everything is invalidated (0x10).
            if ((dirtyFlags & 0x18L) != 0) {



                    if (homeViewModel != null) {
                        // read homeViewModel.chatCommand
                        homeViewModelChatCommand = homeViewModel.chatCommand;
                        // read homeViewModel.noticeCommand
                        homeViewModelNoticeCommand = homeViewModel.noticeCommand;
                        // read homeViewModel.mainFragmentCommand
                        homeViewModelMainFragmentCommand = homeViewModel.mainFragmentCommand;
                        // read homeViewModel.newsCommand
                        homeViewModelNewsCommand = homeViewModel.newsCommand;
                    }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The banner string goes to loadImage with the same drawable, loaded from firstImage's
            // context, in both drawable positions.
            BindingAdapters.loadImage(this.firstImage, homeViewModelBannerTextGet, AppCompatResources.getDrawable(this.firstImage.getContext(), 2131231073), AppCompatResources.getDrawable(this.firstImage.getContext(), 2131231073), 8);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // firstImage also gets a click command, but only under the 0x18 mask, so a banner
            // change reloads its image without resetting the handler.
            BindingAdapters.setOnClickCommand(this.firstImage, homeViewModelMainFragmentCommand, false);
            BindingAdapters.setOnClickCommand(this.thirdImage, homeViewModelChatCommand, false);
            BindingAdapters.setOnClickCommand(this.mboundView5, homeViewModelNoticeCommand, false);
            BindingAdapters.setOnClickCommand(this.footerText, homeViewModelNewsCommand, false);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.captionText, homeViewModelImmediateTextGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summaryText, homeViewModelAssistTextGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): homeViewModel.assistText
        flag 1 (0x2L): homeViewModel.bannerText
        flag 2 (0x4L): homeViewModel.immediateText
        flag 3 (0x8L): homeViewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
