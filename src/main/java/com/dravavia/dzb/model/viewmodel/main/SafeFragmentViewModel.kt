/*
 * Builds the list of permission entries for a safety screen and starts the matching permission
 * requests. setListData takes one flag per permission or service and adds an entry only for those
 * still off. Each entry has an icon, a layout and a partly coloured text, and two of the entries
 * are further gated by a module switch or a device check. A title row goes in front whenever
 * anything is listed. Each request method sets the FAdsSplash TURN_OFF flag, logs a click through
 * PageTrackUtils, runs a StormPermission request that uses a custom persuade dialog instead of the
 * library's page and dialog, and clears the flag again whether the request is granted or denied.
 */
package com.dravavia.dzb.model.viewmodel.main

import android.text.SpannableStringBuilder

import androidx.fragment.app.FragmentActivity

import com.custom.dynamic.uicomponents.DialogMessageBuilder
import com.custom.permission.StormPermission
import com.custom.permission.factory.PermissionDialogFactory
import com.custom.permission.option.PermissionRationaleOption
import com.daltavex.adsstateshop.temp.FAdsSplash
import com.daltavex.adsstateshop.temp.ModuleId
import com.daltavex.adsstateshop.temp.ModuleManager
import com.dravavia.dzb.R
import com.dravavia.dzb.StringFog
import com.dravavia.dzb.bi.track.page.PageClickType
import com.dravavia.dzb.bi.track.page.PageTrackUtils
import com.dravavia.dzb.ext.foregroundColor
import com.dravavia.dzb.model.entity.SafeItemEntity
import com.dravavia.dzb.utils.device.DeviceUtil
import com.utils.library.viewmodel.AbstractViewModel

/**
 * Holds no fields, so every method works only from its arguments and static helpers, and the
 * methods may be called in any order.
 */
class SafeFragmentViewModel : AbstractViewModel() {

    /**
     * Returns a new list on each call, in the order of the checks below. For example, with only
     * storageEnable and overlayEnable false, the result is the title row, then the storage entry,
     * then the overlay entry. With every checked flag true, the result is an empty list with no
     * title.
     */
    fun setListData(
        isAssistServiceEnable: Boolean,
        isLockServiceEnable: Boolean,
       storageEnable: Boolean,
       usageStatsEnable: Boolean,
       overlayEnable: Boolean,
        notificationServiceEnable: Boolean,
        opsEnabled: Boolean,
        wallpaperEnable: Boolean
    ): List<SafeItemEntity> {


        val list = mutableListOf<SafeItemEntity>()
        // Listed only when ModuleManager reports the ACCESSIBILITY module as enabled and the
        // service is off. When the module is disabled, the entry is left out even if the service
        // is off.
        if (ModuleManager.isModuleEnable(ModuleId.ACCESSIBILITY) &&!isAssistServiceEnable ) {
            val content = StringFog.decrypt("")
            // Colouring starts at index 6 and runs to the end of the text, so a 20-character text
            // passes 6 and 20 to foregroundColor.
            list.add(SafeItemEntity(
                 "",
                StringFog.decrypt(""),
                SpannableStringBuilder(content).foregroundColor(6, content.length),
                R.mipmap.safe_item_safe_icon,
                R.layout.security_entry_item_view_layout,
                StringFog.decrypt("")
            ))
        }
        // isLockServiceEnable only matters when DeviceUtil.isXiaomi() returns true. On any other
        // device this entry never appears.
        if (DeviceUtil.isXiaomi() &&!isLockServiceEnable) {
            val content = StringFog.decrypt("")
            // The coloured range here is fixed at 3 to 9 rather than following the text length as
            // the other entries do.
            list.add(SafeItemEntity(
                "",
                StringFog.decrypt(""),
                SpannableStringBuilder(content).foregroundColor(3, 9),
                R.mipmap.safe_item_lock_icon,
                R.layout.security_entry_item_view_layout,
                StringFog.decrypt("")
            ))
        }

        if (!storageEnable) {
            val content = StringFog.decrypt("")
            // This entry is the only one with no coloured range; its text is wrapped in a
            // SpannableStringBuilder unchanged.
            list.add(SafeItemEntity(
                 "",
                StringFog.decrypt(""),
               SpannableStringBuilder(content),
                R.mipmap.safe_item_pic_icon,
                R.layout.security_entry_item_view_layout,
                StringFog.decrypt("")
            ))
        }

        if (!usageStatsEnable) {
            val content = StringFog.decrypt("")
            // Colours from index 4 to the end, the same range the overlay and notification entries
            // use.
            list.add(SafeItemEntity(
                 "",
                StringFog.decrypt(""),
                SpannableStringBuilder(content).foregroundColor(4,content.length),
                R.mipmap.safe_item_use_icon,
                R.layout.security_entry_item_view_layout,
                StringFog.decrypt("")
            ))
        }
      if (!overlayEnable) {
            val content = StringFog.decrypt("")
            list.add(SafeItemEntity(
                 "",
                StringFog.decrypt(""),
                  SpannableStringBuilder(content).foregroundColor(4,content.length),
                R.mipmap.safe_item_overr_icon,
                R.layout.security_entry_item_view_layout,
                StringFog.decrypt("")
            ))
        }

        if (!notificationServiceEnable) {
            val content = StringFog.decrypt("")
            list.add(SafeItemEntity(
                "",
                StringFog.decrypt(""),
                SpannableStringBuilder(content).foregroundColor(4,content.length),
                R.mipmap.safe_item_notifi_icon,
                R.layout.security_entry_item_view_layout,
                StringFog.decrypt("")
            ))
        }
                    
        // The manufacturer check here calls the permission library's DeviceUtil, not the app's one
        // imported above. The full package name is needed because the simple name DeviceUtil
        // already refers to the imported class.
        if (com.custom.permission.utils.DeviceUtil.isOpsManufacturer()&&!opsEnabled) {
            val content = StringFog.decrypt("")
            // Colours from index 3 to the end of the text.
            list.add(SafeItemEntity(
                "",
                StringFog.decrypt(""),
                SpannableStringBuilder(content).foregroundColor(
                    3,
                   content.length
                ),
                R.mipmap.safe_item_speed_icon,
                R.layout.security_entry_item_view_layout,
                StringFog.decrypt("")
            ))
        }

        // Section title goes on top when any item is listed
        if (list.size > 0) {
            // Inserted at index 0 only after all checks have run, so it lands before every entry
            // regardless of which ones were added. It passes null or 0 for every value except its
            // text and title layout.
            list.add(0,
                SafeItemEntity(
                    StringFog.decrypt(""),
                    null,
                    null,
                    0,
                    R.layout.security_entry_title_view_layout,
                    null
                )
            )
        }

        return list
    }

    /**
     * The TURN_OFF flag is set before the request and cleared in both onGranted and onDenied. Any
     * new outcome handler added to this chain must also clear it, or the flag stays set after the
     * request ends.
     */
    fun requestLockPermission(activity: FragmentActivity) {
        FAdsSplash.setTURN_OFF(true)
        // Logs the click before the request starts, so it is recorded whatever the permission
        // result turns out to be.
        PageTrackUtils.trackElement(activity, PageClickType.APP_CLICK.eventName, StringFog.decrypt(""))
        StormPermission.with(activity)
            .permission(StringFog.decrypt(""))
            .rationaleOption(PermissionRationaleOption.NONE)
            .withPersuadePage(false)
            .withPersuadeDialog(false)
            .withCustomPersuadeDialog{
                // The dialog is built inside the lambda rather than up front, so it is only
                // created if StormPermission invokes this block.
                PermissionDialogFactory.createPersuadeDialog(
                    activity,
                    R.string.permission_request_dialog_title,
                    DialogMessageBuilder.create().addMessageWithLink(
                        StringFog.decrypt("")
                    )
                )

            }
            .onGranted {
                FAdsSplash.setTURN_OFF(false)
            }
            .onDenied {
                FAdsSplash.setTURN_OFF(false)
            }.request()
    }

    /**
     * Follows the same sequence as requestLockPermission: set the flag, log the click, request,
     * then clear the flag. Only the order of the builder calls differs.
     */
    fun requestStorePermission(activity: FragmentActivity) {
        FAdsSplash.setTURN_OFF(true)
        PageTrackUtils.trackElement(activity, PageClickType.APP_CLICK.eventName, StringFog.decrypt(""))
        StormPermission.with(activity)
            .rationaleOption(PermissionRationaleOption.NONE)
            .permission(StringFog.decrypt(""))
            .withCustomPersuadeDialog {
                PermissionDialogFactory.createPersuadeDialog(
                    activity,
                    R.string.permission_request_dialog_title,
                    DialogMessageBuilder.create().addMessageWithLink(
                        StringFog.decrypt("")
                    )
                )

            }
            .withPersuadePage(false)
            .withPersuadeDialog(false)
            .onGranted {
                // Cleared on grant here and on denial just below, so the flag is reset on both
                // outcomes this chain handles.
                FAdsSplash.setTURN_OFF(false)
            }
            .onDenied {
                FAdsSplash.setTURN_OFF(false)
            }.request()
    }

    /**
     * Same flag, tracking and request sequence as the other request methods, each with its own
     * permission and message.
     */
    fun requestUsePermission(activity: FragmentActivity) {
        FAdsSplash.setTURN_OFF(true)
        PageTrackUtils.trackElement(activity, PageClickType.APP_CLICK.eventName, StringFog.decrypt(""))
        StormPermission.with(activity)
            .rationaleOption(PermissionRationaleOption.NONE)
            .permission(StringFog.decrypt(""))
            .withPersuadePage(false)
            .withPersuadeDialog(false)
            .withCustomPersuadeDialog {
                PermissionDialogFactory.createPersuadeDialog(
                    activity,
                    R.string.permission_request_dialog_title,
                    DialogMessageBuilder.create().addMessageWithLink(
                        StringFog.decrypt("")
                    )
                )

            }
            .onGranted {
                // Clearing the flag in both callbacks keeps each set from the start of this method
                // paired with a reset.
                FAdsSplash.setTURN_OFF(false)
            }
            .onDenied {
                FAdsSplash.setTURN_OFF(false)
            }.request()
    }

    /**
     * Same sequence again: the flag is set first and cleared by either callback.
     */
    fun requestOverlayPermission(activity: FragmentActivity) {
        FAdsSplash.setTURN_OFF(true)
        PageTrackUtils.trackElement(activity, PageClickType.APP_CLICK.eventName, StringFog.decrypt(""))
        StormPermission.with(activity)
            .rationaleOption(PermissionRationaleOption.NONE)
            .permission(StringFog.decrypt(""))
            .withPersuadePage(false)
            .withPersuadeDialog(false)
            .withCustomPersuadeDialog {
                PermissionDialogFactory.createPersuadeDialog(
                    activity,
                    R.string.permission_request_dialog_title,
                    DialogMessageBuilder.create().addMessageWithLink(
                        StringFog.decrypt("")
                    )
                )

            }
            .onGranted {
                FAdsSplash.setTURN_OFF(false)
            }
            .onDenied {
                // Denial clears the flag as well, so refusing the request leaves it in the same
                // state as granting it.
                FAdsSplash.setTURN_OFF(false)
            }.request()
    }

    /**
     * Same sequence as the methods above; its callbacks reset the flag in the same way.
     */
    fun requestNotificationPermission(activity: FragmentActivity) {
        FAdsSplash.setTURN_OFF(true)
        PageTrackUtils.trackElement(activity, PageClickType.APP_CLICK.eventName, StringFog.decrypt(""))
        StormPermission.with(activity)
            .rationaleOption(PermissionRationaleOption.NONE)
            .permission(StringFog.decrypt(""))
            .withPersuadePage(false)
            .withPersuadeDialog(false)
            .withCustomPersuadeDialog {
                PermissionDialogFactory.createPersuadeDialog(
                    activity,
                    R.string.permission_request_dialog_title,
                    DialogMessageBuilder.create().addMessageWithLink(
                        StringFog.decrypt("")
                    )
                )

            }
            .onGranted {

                FAdsSplash.setTURN_OFF(false)
            }
            .onDenied {

                FAdsSplash.setTURN_OFF(false)
            }.request()
    }

    /**
     * Same sequence as the other request methods. The flag set at the start is cleared only inside
     * onGranted or onDenied, never directly in this method.
     */
    fun requestOutPermission(activity: FragmentActivity) {
        FAdsSplash.setTURN_OFF(true)
        PageTrackUtils.trackElement(activity, PageClickType.APP_CLICK.eventName, StringFog.decrypt(""))
        StormPermission.with(activity)
            .rationaleOption(PermissionRationaleOption.NONE)
            .permission(StringFog.decrypt(""))
            .withPersuadePage(false)
            .withPersuadeDialog(false)
            .withCustomPersuadeDialog {
                PermissionDialogFactory.createPersuadeDialog(
                    activity,
                    R.string.permission_request_dialog_title,
                    DialogMessageBuilder.create().addMessageWithLink(
                        StringFog.decrypt("")
                    )
                )
            }
            .onGranted {
                FAdsSplash.setTURN_OFF(false)
            }
            .onDenied {
                FAdsSplash.setTURN_OFF(false)
            }.request()
    }

}
