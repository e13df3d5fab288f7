// Stand-in for com.custom.permission (outside permission library): when to show a rationale.
package com.custom.permission.option

enum class PermissionRationaleOption {
    NONE
}
