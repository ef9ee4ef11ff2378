// data: the variants of CalendarVisibilityReconcile that nothing in the build constructs (0: the change backup under the backup mutex; 2: adding a local calendar account from the calendar view model) and that need names existing nowhere (AutoBackupScheduler.runBackup/changed, BackupJobs, CalendarViewModel.settings/failed, runInContext, AddAccountTask); moved verbatim, with their fields and constructors, they wait here.

    private lateinit var settings: SettingsStore

    private lateinit var context: Context

    private lateinit var viewModel: CalendarViewModel

    private lateinit var targetViewModel: CalendarViewModel

    private lateinit var name: String

    private var color = 0

    private lateinit var type: String

    private lateinit var calendars: Map<String, Boolean>

    constructor(
        viewModel: CalendarViewModel,
        targetViewModel: CalendarViewModel,
        name: String,
        color: Int,
        type: String,
        calendars: Map<String, Boolean>,
    ) {
        variant = 2
        this.viewModel = viewModel
        this.targetViewModel = targetViewModel
        this.name = name
        this.color = color
        this.type = type
        this.calendars = calendars
    }

    constructor(settings: SettingsStore, context: Context) {
        variant = 0
        this.settings = settings
        this.context = context
    }

            0.toByte() -> backupOnce(settings, context)

            else -> applyVisibility(viewModel, targetViewModel, name, color, type, calendars)

    // Under the backup mutex, backs up when all three settings allow it and records
    // whether changes are still left without a backup.
    private suspend fun backupOnce(settings: SettingsStore, context: Context) {
        val lock = AutoBackupScheduler.mutex
        lock.d()
        try {
            // Starts true, so if reading settings or running the backup throws, the finally block
            // still schedules the change backup and clears changed.
            var shouldBackup = true
            try {
                shouldBackup = qg0.w(settings.autoBackupEnabled) as Boolean &&
                    qg0.w(settings.backupLocation) != null &&
                    qg0.w(settings.backupOnChangeEnabled) as Boolean
                if (shouldBackup) {
                    AutoBackupScheduler.runBackup(context)
                }
            } finally {
                if (shouldBackup) {
                    BackupJobs.scheduleChangeBackup(context)
                }
                // Changed stays true only when the settings ruled a backup out.
                AutoBackupScheduler.changed = !shouldBackup
            }
        } finally {
            lock.b(null)
        }
    }

    // Adds the account and stores its calendar selection; any other failure than
    // cancellation sets the view model's failure flag.
    private suspend fun applyVisibility(
        viewModel: CalendarViewModel,
        targetViewModel: CalendarViewModel,
        name: String,
        color: Int,
        type: String,
        calendars: Map<String, Boolean>,
    ) {
        try {
            val repository = targetViewModel.repository
            val accountId = (repository.runInContext(
                repository.ioContext,
                AddAccountTask(repository, name, color, type, null)
            ) as Number).toLong()
            targetViewModel.settings.updateSelectedCalendars(accountId, calendars)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // A failed account add also skips storing the calendar selection.
            viewModel.failed.k(null, true)
        }
    }
