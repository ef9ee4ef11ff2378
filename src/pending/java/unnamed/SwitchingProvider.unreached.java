// app: SwitchingProvider.get() cases 7 and 22-24 (unnamed/SwitchingProvider.java), moved verbatim: no file declares CalendarReader, ScopedWorker, ScopedObserver or AppResources and nothing reads these bindings (their users were in another version).
            case 7:
                return new CalendarReader(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule), (CalendarStore) component.calendarStoreProvider.get(), (FlowHolder) component.flowHolderProvider.get(), TaskDispatcherFactory.provideTaskDispatcher());
            case 22:
                return new ScopedWorker((CoroutineScopeHolder) component.coroutineScopeHolderProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));
            case 23:
                return new ScopedObserver((CoroutineScopeHolder) component.coroutineScopeHolderProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));
            case 24:
                return new AppResources(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));
