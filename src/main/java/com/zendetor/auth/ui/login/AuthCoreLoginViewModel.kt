package com.zendetor.auth.ui.login

import androidx.lifecycle.ViewModel

/** The login screen's view model, shared by its activity and fragment. */
class AuthCoreLoginViewModel : ViewModel()
