package com.obrorix.recovery.viewModel

/**
 * Empty class with no members.
 */
class ViewModelPlaceholder
