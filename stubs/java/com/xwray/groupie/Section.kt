// Stand-in for the Groupie library (not served), not the real library: a plain list of groups.
package com.xwray.groupie

open class Section() : NestedGroup() {
    constructor(header: Group) : this() {
        add(header)
    }
}
