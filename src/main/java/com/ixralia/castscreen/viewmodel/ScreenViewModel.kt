/*
 * Declares a screen view model typed on ScreenModel that adds nothing to BaseViewModel.
 */
package com.ixralia.castscreen.viewmodel

import android.app.Application
import com.hb.common.viewmodel.BaseViewModel
import model.ScreenModel

class ScreenViewModel(application: Application) : BaseViewModel<ScreenModel>(application)
