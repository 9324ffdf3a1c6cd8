package com.ixrevan.sns.presentation.screen.documents

import com.ixrevan.sns.core.data.model.Document
import com.ixrevan.sns.core.presentation.base.adapter.SNSBaseRecyclerAdapter

/** The adapters of the document lists. */
typealias SNSDocumentsAdapter = SNSBaseRecyclerAdapter<Document, *>

/** A list item that holds a document which is replaced when its state changes. */
class SNSDocument(var document: Document)
