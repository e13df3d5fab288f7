// Stand-in for com.custom.permission (an outside permission library that can't be had): when to show a rationale.
package com.custom.permission.option

enum class PermissionRationaleOption {
    NONE
}
