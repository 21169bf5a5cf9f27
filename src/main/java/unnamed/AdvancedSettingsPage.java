/*
 * Fills a list scope with the advanced settings page: invoke receives a CoroutineScope2 and adds
 * twenty-two keyed sections, advanced-section-0 through advanced-section-21, in key order. Most
 * sections are static contents from ObjectUtils. Sections 3, 6, 9, 12, 15, 18 and 21 are instead
 * content objects built on each call, each carrying a slice of this page's state and callbacks and
 * wrapped in a ComposableLambda2. The caller fills the fields before invoke, and invoke only reads
 * them. The same context, navController and MutableValue instances, notably hotspotState, nfcState
 * and gpsState, go to several sections, so those sections share one state.
 */
package unnamed;

import android.content.Context;

import java.lang.invoke.VarHandle;

public final class AdvancedSettingsPage implements ContinuationCallback {

    /**
     * State holders and callbacks that the caller assigns before invoke; each is handed to one or
     * more section content objects below.
     */
    public String pageTitle;
    public b80 navController;
    public Context context;
    public MutableValue wifiState;
    public MutableValue bluetoothState;
    public MutableValue hotspotState;
    public MutableValue nfcState;
    public MutableValue gpsState;
    /**
     * selectedTab and showDialog are primitives copied into TabSectionContent, so changing these
     * fields later does not reach a section that is already built.
     */
    public int selectedTab;
    public boolean showDialog;
    public ActionFunction onDismiss;
    public MutableValue screenLockState;
    public MutableValue screenTimeoutState;
    public MutableValue brightnessState;
    public MutableValue rotationState;
    public MutableValue keepAwakeState;
    public MutableValue volumeState;
    public ActionFunction onWifiClick;
    public ActionFunction onBluetoothClick;
    public ActionFunction onHotspotClick;
    public ActionFunction onNfcClick;
    public ActionFunction onGpsClick;
    public ActionFunction onVolumeClick;
    public MutableValue notificationState;
    public MutableValue vibrateState;
    public MutableValue soundState;
    public MutableValue darkModeState;
    public MutableValue powerSaveState;
    public MutableValue lockState;

    @Override
    public final Object invoke(Object obj) {
        // Each field is read into a local once, so every section built in this call sees the same
        // set of references.
        String pageTitle = this.pageTitle;
        b80 navController = this.navController;
        Context context = this.context;
        MutableValue wifiState = this.wifiState;
        MutableValue bluetoothState = this.bluetoothState;
        MutableValue hotspotState = this.hotspotState;
        MutableValue nfcState = this.nfcState;
        MutableValue gpsState = this.gpsState;
        int selectedTab = this.selectedTab;
        boolean showDialog = this.showDialog;
        ActionFunction onDismiss = this.onDismiss;
        MutableValue screenLockState = this.screenLockState;
        MutableValue screenTimeoutState = this.screenTimeoutState;
        MutableValue brightnessState = this.brightnessState;
        MutableValue rotationState = this.rotationState;
        MutableValue keepAwakeState = this.keepAwakeState;
        MutableValue volumeState = this.volumeState;
        ActionFunction onWifiClick = this.onWifiClick;
        ActionFunction onBluetoothClick = this.onBluetoothClick;
        ActionFunction onHotspotClick = this.onHotspotClick;
        ActionFunction onNfcClick = this.onNfcClick;
        ActionFunction onGpsClick = this.onGpsClick;
        ActionFunction onVolumeClick = this.onVolumeClick;
        MutableValue notificationState = this.notificationState;
        MutableValue vibrateState = this.vibrateState;
        MutableValue soundState = this.soundState;
        MutableValue darkModeState = this.darkModeState;
        MutableValue powerSaveState = this.powerSaveState;
        MutableValue lockState = this.lockState;
        CoroutineScope2 listScope = (CoroutineScope2) obj;
        // Null check on the list scope before any section is added.
        listScope.getClass();
        // Static contents are shared ObjectUtils values rather than new objects; every addSection
        // call here passes 2 as its final argument.
        CoroutineScope2.addSection(listScope, "advanced-section-0", ObjectUtils.sectionContent0, 2);
        CoroutineScope2.addSection(listScope, "advanced-section-1", ObjectUtils.sectionContent1, 2);
        CoroutineScope2.addSection(listScope, "advanced-section-2", ObjectUtils.sectionContent2, 2);
        // The header gets the title, the navigation controller, the context and the wifi,
        // bluetooth, hotspot, nfc and gps states.
        HeaderSectionContent header = new HeaderSectionContent(1);
        header.title = pageTitle;
        header.scope = navController;
        header.context = context;
        header.wifiState = wifiState;
        header.bluetoothState = bluetoothState;
        header.hotspotState = hotspotState;
        header.nfcState = nfcState;
        header.gpsState = gpsState;
        // The store-store fence orders the field writes above before the object is published
        // inside the ComposableLambda2, so another thread cannot see a half-filled section; each
        // built section repeats this step.
        VarHandle.storeStoreFence();
        // Each wrapped section gets its own fixed integer as the first ComposableLambda2 argument,
        // and true as the last.
        CoroutineScope2.addSection(listScope, "advanced-section-3", new ComposableLambda2(133685656, header, true), 2);
        CoroutineScope2.addSection(listScope, "advanced-section-4", ObjectUtils.sectionContent3, 2);
        CoroutineScope2.addSection(listScope, "advanced-section-5", ObjectUtils.sectionContent4, 2);
        // The tab content combines the screen lock, timeout, brightness, rotation, keep-awake and
        // volume states with the nfc, hotspot and gps states, the dialog flag and onDismiss.
        TabSectionContent tabs = new TabSectionContent(1);
        tabs.scope = navController;
        tabs.context = context;
        tabs.selectedTab = selectedTab;
        tabs.showDialog = showDialog;
        tabs.onDismiss = onDismiss;
        tabs.nfcState = nfcState;
        tabs.hotspotState = hotspotState;
        tabs.gpsState = gpsState;
        tabs.screenLockState = screenLockState;
        tabs.screenTimeoutState = screenTimeoutState;
        tabs.brightnessState = brightnessState;
        tabs.rotationState = rotationState;
        tabs.keepAwakeState = keepAwakeState;
        tabs.volumeState = volumeState;
        VarHandle.storeStoreFence();
        CoroutineScope2.addSection(listScope, "advanced-section-6", new ComposableLambda2(-2021687883, tabs, true), 2);
        CoroutineScope2.addSection(listScope, "advanced-section-7", ObjectUtils.sectionContent5, 2);
        CoroutineScope2.addSection(listScope, "advanced-section-8", ObjectUtils.sectionContent6, 2);
        // The click section receives the wifi, bluetooth and hotspot callbacks, but of the states
        // only hotspotState.
        ClickActionsSection clicks = new ClickActionsSection(1);
        clicks.scope = navController;
        clicks.onWifiClick = onWifiClick;
        clicks.onBluetoothClick = onBluetoothClick;
        clicks.onHotspotClick = onHotspotClick;
        clicks.hotspotState = hotspotState;
        VarHandle.storeStoreFence();
        CoroutineScope2.addSection(listScope, "advanced-section-9", new ComposableLambda2(117905874, clicks, true), 2);
        CoroutineScope2.addSection(listScope, "advanced-section-10", ObjectUtils.sectionContent7, 2);
        CoroutineScope2.addSection(listScope, "advanced-section-11", ObjectUtils.sectionContent8, 2);
        // The context-action section pairs the nfc and gps callbacks with their states, plus the
        // context and hotspotState.
        ContextActionsSection actions = new ContextActionsSection(1);
        actions.scope = navController;
        actions.onNfcClick = onNfcClick;
        actions.context = context;
        actions.onGpsClick = onGpsClick;
        actions.hotspotState = hotspotState;
        actions.nfcState = nfcState;
        actions.gpsState = gpsState;
        VarHandle.storeStoreFence();
        CoroutineScope2.addSection(listScope, "advanced-section-12", new ComposableLambda2(1794701078, actions, true), 2);
        CoroutineScope2.addSection(listScope, "advanced-section-13", ObjectUtils.sectionContent9, 2);
        CoroutineScope2.addSection(listScope, "advanced-section-14", ObjectUtils.sectionContent10, 2);
        // The toggle section takes the volume callback with the notification, vibrate, sound,
        // dark-mode, power-save and hotspot states.
        ToggleStatesSection toggles = new ToggleStatesSection(1);
        toggles.scope = navController;
        toggles.context = context;
        toggles.onVolumeClick = onVolumeClick;
        toggles.notificationState = notificationState;
        toggles.vibrateState = vibrateState;
        toggles.hotspotState = hotspotState;
        toggles.soundState = soundState;
        toggles.darkModeState = darkModeState;
        toggles.powerSaveState = powerSaveState;
        VarHandle.storeStoreFence();
        CoroutineScope2.addSection(listScope, "advanced-section-15", new ComposableLambda2(-360672461, toggles, true), 2);
        CoroutineScope2.addSection(listScope, "advanced-section-16", ObjectUtils.sectionContent11, 2);
        CoroutineScope2.addSection(listScope, "advanced-section-17", ObjectUtils.sectionContent12, 2);
        // ContextStatesSection is built with 2, while every other content object in this method
        // gets 1.
        ContextStatesSection states = new ContextStatesSection(2);
        states.scope = navController;
        states.context = context;
        states.nfcState = nfcState;
        states.gpsState = gpsState;
        states.hotspotState = hotspotState;
        VarHandle.storeStoreFence();
        CoroutineScope2.addSection(listScope, "advanced-section-18", new ComposableLambda2(1778921296, states, true), 2);
        CoroutineScope2.addSection(listScope, "advanced-section-19", ObjectUtils.sectionContent13, 2);
        CoroutineScope2.addSection(listScope, "advanced-section-20", ObjectUtils.sectionContent14, 2);
        // The last section receives only lockState, as its target.
        LockSectionContent lock = new LockSectionContent(1);
        lock.target = lockState;
        VarHandle.storeStoreFence();
        CoroutineScope2.addSection(listScope, "advanced-section-21", new ComposableLambda2(1715802168, lock, true), 2);
        // The result is always Unit; the work done is the sections added to listScope.
        return Unit.INSTANCE;
    }
}
