package permissions

import com.tbruyelle.rxpermissions2.RxPermissions

/** The app's name for the permission requester: the RxPermissions class (PermissionRequester(activity).request(...)). */
typealias PermissionRequester = RxPermissions
