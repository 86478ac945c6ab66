package com.adapter

typealias SectionAdapterRegistry = com.home.presenter.SimplePresenterSelector
