/*
 * Converts collection navigation targets into presentation models. It copies the screen, URLs,
 * texts and alignment, then rebuilds the nested target and each redirect's target by calling
 * mapEntity again.
 */
package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.domain.entity.symbol.collections.CollectionsTargetEntity
import com.dalneza.brokstock.presentation.model.CollectionsTargetModel
import com.dalneza.brokstock.presentation.model.RedirectModel
import com.dalneza.brokstock.utility.Mapper

class CollectionsTargetMapper : Mapper<CollectionsTargetEntity, CollectionsTargetModel> {

    override fun map(input: CollectionsTargetEntity): CollectionsTargetModel {
        return mapEntity(input)
    }

    /**
     * The method is recursive, so how deep it goes matches how deeply the entity's targets are
     * nested; a target with no nested target or redirects ends the recursion.
     */
    fun mapEntity(collectionsTargetEntity: CollectionsTargetEntity): CollectionsTargetModel {
        val entityScreen = collectionsTargetEntity.screen
        val entityOriginURL = collectionsTargetEntity.originURL
        val entityCollectionId = collectionsTargetEntity.collectionId
        val entityDismissPageURL = collectionsTargetEntity.dismissPageURL
        val entityIcoPath = collectionsTargetEntity.icoPath
        val entityDescription = collectionsTargetEntity.description
        val entityButtonTitle = collectionsTargetEntity.buttonTitle
        val entityRedirects = collectionsTargetEntity.redirects
        val entityTextAligment = collectionsTargetEntity.textAligment
        val entityTarget = collectionsTargetEntity.target

        // A null redirect list stays null. A redirect without a target keeps its URL and gets a
        // null target.
        val redirects = entityRedirects?.map {
            RedirectModel(it.url, it.target?.let { mapEntity(it) })
        }
        return CollectionsTargetModel(
                screen = entityScreen,
                originURL = entityOriginURL,
                collectionId = entityCollectionId,
                dismissPageURL = entityDismissPageURL,
                description = entityDescription,
                icoPath = entityIcoPath,
                buttonTitle = entityButtonTitle,
                textAlignment = entityTextAligment,
                redirects = redirects,
                target = entityTarget?.let { mapEntity(it) }
        )
    }
}
