/*
 * Holds a promo banner's id, colours, image URL, title, text and target screen, with value
 * equality over all seven properties. Outside code can read but not assign them, and nothing in
 * the class assigns them. equals, hashCode and toString read every lateinit property, so each
 * throws UninitializedPropertyAccessException while any of them is unset.
 */
package com.dalneza.brokstock.domain.entity

class PromoBannerEntity {
    /**
     * Kotlin forbids lateinit on Long, so id gets a default of 0 instead.
     */
    var id: Long = 0L
        private set
    lateinit var backgroundColor: String
        private set
    lateinit var textColor: String
        private set
    lateinit var imageUrl: String
        private set
    lateinit var title: String
        private set
    lateinit var text: String
        private set
    lateinit var target: TargetScreenEntity
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PromoBannerEntity) return false

        if (id != other.id) return false
        if (backgroundColor != other.backgroundColor) return false
        if (textColor != other.textColor) return false
        if (imageUrl != other.imageUrl) return false
        if (title != other.title) return false
        if (text != other.text) return false
        if (target != other.target) return false

        return true
    }

    /**
     * Folds each field's hash in the same order as equals, as result = 31 * result + hash, so
     * equal banners always hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + backgroundColor.hashCode()
        result = 31 * result + textColor.hashCode()
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + target.hashCode()
        return result
    }

    override fun toString(): String {
        return "PromoBannerEntity(id=$id, backgroundColor=$backgroundColor, textColor=$textColor, imageUrl=$imageUrl, title=$title, text=$text, target=$target)"
    }

}
