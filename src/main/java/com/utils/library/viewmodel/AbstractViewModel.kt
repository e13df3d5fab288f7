/*
 * Empty ViewModel base, used as the bound for AbstractBaseActivity's view model.
 */
package com.utils.library.viewmodel

import androidx.lifecycle.ViewModel

abstract class AbstractViewModel : ViewModel()
